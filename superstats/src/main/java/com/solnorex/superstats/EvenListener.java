/*
 * Keeps the data store in step with joining players and controls the stats menu. Five ticks after
 * a join, an async task writes each enabled hook stat and the player's name. Clicks in the
 * inventory whose title matches the configured menu name are cancelled, and the matching items run
 * their commands. When update-check is on, operators may also get an update notice that is checked
 * off the main thread.
 */
package com.solnorex.superstats;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class EvenListener implements Listener {

	public SuperStats plugin;
	public EvenListener(SuperStats superStats) {
		plugin = superStats;
	}

	@EventHandler
	public void onJoinStats(PlayerJoinEvent event){
		final Player player =event.getPlayer();
		// runTaskLaterAsynchronously waits 5 ticks and runs off the main thread, keeping the store
		// writes out of the join handler.
		new BukkitRunnable() {
			@Override
			public void run() {
				if(plugin.data.enable()){
					// Runs the same pass as CoreUtils.getdatasql but only for the joining player.
					// Here the value is fetched before isServer picks the server-keyed or the
					// plain store calls.
					for(String key:SuperStats.getHook().keySet()){
						StatsHook hook = SuperStats.getHook().get(key);
						if(hook.isPluginEnable()){
							for(String stat:hook.getStats()){
								if(hook.statsEnable(stat)){
									String server = plugin.config.getString("server-name");
									String r = hook.onStatsRequest(player, stat);
									if(r!=null){
										if(hook.isServer()){
											if(!plugin.data.checkData(player.getUniqueId().toString(), server, "<"+key+"-"+stat+">")){
												plugin.data.insert(player, server, "<"+key+"-"+stat+">", r);
											}else{
												plugin.data.update(player, server, "<"+key+"-"+stat+">", r);
											}
										}else{
											if(!plugin.data.checkData(player.getUniqueId().toString(), "<"+key+"-"+stat+">")){
												plugin.data.insert(player, "<"+key+"-"+stat+">", r);
											}else{
												plugin.data.update(player, "<"+key+"-"+stat+">", r);
											}
										}
									}
								}
							}
						}
					}


					// The name is written under "<player>" on every join against the UUID, so a
					// changed name replaces the stored one at the next join.
					if(!plugin.data.checkData(player.getUniqueId().toString(), "<player>")){
						plugin.data.insert(player, "<player>", player.getName());
					}else{
						plugin.data.update(player, "<player>", player.getName());
					}
				}
			}

		}.runTaskLaterAsynchronously(SuperStats.getInstance(), 5);





	}


	@EventHandler
	public void InventoryClick(InventoryClickEvent event){

		// The menu is recognised only by comparing the inventory title with the colored
		// settings-name, so any inventory with that title is treated as the menu.
		if(event.getInventory().getName().equals(CoreUtils.rColor(plugin.statsmenu.getString("settings-name")))){
			// Cancelling keeps items from being taken or moved. MenuClick handles the same event
			// separately to run item commands.
			event.setCancelled(true);
		}
	}




	 @EventHandler
	  public void PlayerJoin(PlayerJoinEvent ev){
	     // Runs only when update-check is true and only for operators. The request is made off the
	     // main thread, so the join does not wait for the reply.
	     if (SuperStats.getInstance().config.getBoolean("update-check") == true) {
	    	 final Player player = ev.getPlayer();
	    	 if (player.isOp()) {
	    		 SuperStats.getInstance().getServer().getScheduler().runTaskAsynchronously(SuperStats.getInstance(), new Runnable()
	    		 {
	    		 public void run()
	    		 {
		    		 try
		    		    {
		    		      HttpURLConnection con = (HttpURLConnection)new URL("http://www.spigotmc.org/api/general.php").openConnection();
		    		      con.setDoOutput(true);
		    		      con.setRequestMethod("POST");
		    		      con.getOutputStream().write("key=YOUR_SPIGOT_API_KEY&resource=43594".getBytes("UTF-8"));
		    		      String newversion = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
		    		      con.disconnect();
		    		      // A reply longer than seven characters is ignored. A shorter reply that
		    		      // differs from the plugin version, ignoring case, schedules the notice
		    		      // 120 ticks later.
		    		      if (newversion.length() <= 7) {
		    		        if (!newversion.equalsIgnoreCase(SuperStats.getInstance().getDescription().getVersion())) {
		    		        	SuperStats.getInstance().getServer().getScheduler().scheduleAsyncDelayedTask(SuperStats.getInstance(), new Runnable()
		    		          {
		    		            public void run()
		    		            {
		    		            	player.sendMessage(CoreUtils.rColor(AllString.prefix+"&7Update avaliable for SuperStats. Please update to recieve latest version."));
		    		           	  	player.sendMessage(CoreUtils.rColor(AllString.prefix+"&7https://www.spigotmc.org/resources/%E2%9C%AA-superstats-%E2%9C%AA-20-discount-first-10-buyers.43594/"));
		    		            }
		    		          },120L);
		    		         }
		    		       }
		    		    }
		    		    catch (Exception e)
		    		    {
		    		    }
	    		 }
	    		 });
	    		 }
	    	 }
	     }
	

	
@EventHandler
public void MenuClick(InventoryClickEvent event){
	
	// Uses the same title match as InventoryClick. The clicked item is checked against every
	// configured item with like, and the loop does not stop at a match, so every matching item
	// acts.
	if(event.getInventory().getName().equals(CoreUtils.rColor(plugin.statsmenu.getString("settings-name")))){
		ItemStack item = event.getCurrentItem();
		Player player = (Player) event.getWhoClicked();
		for(Item menuItem:plugin.items){
			if(menuItem.like(item)){
				if(menuItem.isCommand()){
					menuItem.executeCommands(player);
				}
				// Commands run first, then the menu is closed unless kOpen returns true.
				if(!menuItem.kOpen()){
					player.closeInventory();
				}
			}
		}
	
		
	}
	
}
	


}

/*
 * Shared helpers: color-code translation for strings and lists, lenient integer parsing,
 * formatting seconds as days to seconds, building menu items from numeric ids, and a repeating
 * task that writes every enabled hook stat of each online player to the data store.
 */
package com.solnorex.superstats;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class CoreUtils {
	
	/**
	 * Turns & color codes into the server's color form, e.g. "&7Hi" becomes gray "Hi".
	 */
	public static String rColor(String rColor){
		return ChatColor.translateAlternateColorCodes('&', rColor);
	}
	/**
	 * Returns true only when Integer.valueOf accepts the text, so out-of-range values such as
	 * "3000000000" count as not integers.
	 */
	public static boolean isinteger(String a) {
		
		try{
			
			Integer.valueOf(a);

		    return true;
            
		} catch (NumberFormatException e){

		    return false;
		}

   
    
	}
	/**
	 * Returns 0 for text that does not parse, so a caller can't tell "0" from bad input.
	 */
	public static Integer integerValue(String a) {

		try {
					
				return Integer.valueOf(a);
                
            } catch (NumberFormatException e){
				return 0;
				

            }

	}
	
	

    /**
     * Treats ttime as seconds and removes whole minutes one at a time, carrying 60 minutes into an
     * hour and 24 hours into a day. What is left in ttime becomes the seconds. E.g. 90061 gives
     * 1d:1h:1m:1s.
     */
    public static String formatime(long ttime){
		int minute=60;
		int d=0;
		int h=0;
		int m=0;

		String format = "<dd>d:<hh>h:<mm>m:<ss>s";
		// count whole minutes, rolling them over into hours and days
		while(ttime>=minute){
			ttime-=minute;
			m++;
			if(m>=60){
				h++;
				m=0;
			}
			if(h>=24){
				d++;
				h=0;
			}
		}
		// Every branch fills all four placeholders without padding, so days and hours appear even
		// when zero, e.g. 65 gives 0d:0h:1m:5s.
		return (d==0&&h==0&&m==0)?format.replaceAll("<dd>", String.valueOf(d)).replaceAll("<hh>", String.valueOf(h)).replaceAll("<mm>", String.valueOf(m)).replaceAll("<ss>", String.valueOf(ttime)):(d==0&&h==0)?format.replaceAll("<dd>", String.valueOf(d)).replaceAll("<hh>", String.valueOf(h)).replaceAll("<mm>", String.valueOf(m)).replaceAll("<ss>", String.valueOf(ttime)):(d==0)?format.replaceAll("<dd>", String.valueOf(d)).replaceAll("<hh>", String.valueOf(h)).replaceAll("<mm>", String.valueOf(m)).replaceAll("<ss>", String.valueOf(ttime)):format.replaceAll("<dd>", String.valueOf(d)).replaceAll("<hh>", String.valueOf(h)).replaceAll("<mm>", String.valueOf(m)).replaceAll("<ss>", String.valueOf(ttime));
	}
	public static int toint(String value){
		int e = 0;
		try {
			e = Integer.parseInt(value);
		} catch (NumberFormatException ex) {
			return 0;
		}
		return e;

	}



	/**
	 * When the data store is enabled, starts a main-thread timer that runs at once and then every
	 * 1000 ticks. Each enabled stat of each enabled hook is stored for every online player under
	 * "<hook-stat>".
	 */
	public static void getdatasql( final SuperStats plugin){
		if(plugin.data.enable()){
			new BukkitRunnable() {
				@Override
				public void run() {



					for(String key:SuperStats.getHook().keySet()){
						StatsHook hook = SuperStats.getHook().get(key);
						if(hook.isPluginEnable()){
							for(String stat:hook.getStats()){
								if(hook.statsEnable(stat)){
									for(Player player :Bukkit.getServer().getOnlinePlayers()){
										// Read from config on every pass, so after a reload the
										// next run uses the new server name.
										String server = plugin.config.getString("server-name");
										// Server-scoped hooks pass the server name to checkData,
										// insert and update, while the others use the calls
										// without it. checkData then picks insert for a new key or
										// update for an existing one, and null values are skipped.
										if(hook.isServer()){
											String r = hook.onStatsRequest(player, stat);
											if(r!=null){
												if(!plugin.data.checkData(player.getUniqueId().toString(), server, "<"+key+"-"+stat+">")){
													plugin.data.insert(player, server, "<"+key+"-"+stat+">", r);
												}else{
													plugin.data.update(player, server, "<"+key+"-"+stat+">", r);
												}
											}


										}else{
											String r = hook.onStatsRequest(player, stat);
											if(r!=null){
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
					}
				}

			}.runTaskTimer(plugin, 0, 1000);
		}
	}
	
	/**
	 * Builds one item from a numeric material id and data value, with a colored name and lore. The
	 * lore list passed in is recolored in place.
	 */
	public static ItemStack createItem(String displayname,List<String> list,int id,int data){
		ItemStack item = new ItemStack(Material.getMaterial(id),1,(short) data);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(CoreUtils.rColor(displayname));
		itemMeta.setLore(CoreUtils.rColorList(list));
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public static ItemStack createItem(String displayname,int id,int data){
		ItemStack item = new ItemStack(Material.getMaterial(id),1,(short) data);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(CoreUtils.rColor(displayname));
		item.setItemMeta(itemMeta);
		return item;
	}
	
	 /**
	  * Replaces each entry in place and returns the same list, so the caller's list is changed and
	  * must support set.
	  */
	 public static List<String> rColorList(List<String> array){
	    	for(int x=0;x<array.size();x++){
	    		array.set(x, ChatColor.translateAlternateColorCodes('&', array.get(x)));
	    	}
	    	return array;
	    }

}

/*
 * Keeps per-player counters in plugin.yml while the localstats setting is on. Deaths, kills,
 * broken blocks and placed blocks are each read, increased by one and written back under the
 * player's UUID. Join times kept in SuperStats.jointime by player name let the quit handler add
 * the session length to the stored playtime.
 */
package com.solnorex.superstats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LocalStatsListener implements Listener {
	public SuperStats plugin;

	public LocalStatsListener(SuperStats ss) {
		this.plugin = ss;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if(plugin.config.getBoolean("localstats")) {
			// The dead entity is itself the player, so this is the victim whose death count goes
			// up.
			Player player = e.getEntity().getPlayer();
			int deaths = plugin.yml.getData(player.getUniqueId().toString(), "deaths");
			deaths++;
			plugin.yml.insert(player.getUniqueId().toString(),"deaths", deaths);
	
			// A kill is counted only when the killer is a player, and it is credited to that
			// killer.
			if (e.getEntity().getKiller() instanceof Player) {
				Player killer = e.getEntity().getKiller();
				int kills = plugin.yml.getData(killer.getUniqueId().toString(), "kills");
				kills++;
				plugin.yml.insert(killer.getUniqueId().toString(),"kills", kills);
			}
		}
		
	}
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		if(plugin.config.getBoolean("localstats")) {
			// Join time is keyed by name while the stored stats use the UUID; PlayerQuit reads and
			// removes this same entry.
			SuperStats.jointime.put(e.getPlayer().getName(), System.currentTimeMillis());
		}
	}

	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e) {
		if(plugin.config.getBoolean("localstats")) {
			// session length added to the stored playtime; none is known for a player who joined
			// while localstats was off
			long now = System.currentTimeMillis();
			// For example, a stored 60000 ms and a join 30000 ms ago give 90000 ms written back.
			long playtime = (now-SuperStats.jointime.getOrDefault(e.getPlayer().getName(), now))+plugin.yml.getDataLong(e.getPlayer().getUniqueId().toString(), "playtime");
			plugin.yml.insert(e.getPlayer().getUniqueId().toString(),"playtime", playtime);
			SuperStats.jointime.remove(e.getPlayer().getName());
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Events that are already cancelled when this handler runs are not counted.
		if (e.isCancelled()) {
			return;
		}
		if(plugin.config.getBoolean("localstats")) {
			Player player = e.getPlayer();
			int blocksbreak = plugin.yml.getData(player.getUniqueId().toString(), "blocksbreak");
			blocksbreak++;
			plugin.yml.insert(player.getUniqueId().toString(),"blocksbreak", blocksbreak);
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (e.isCancelled()) {
			return;
		}
		if(plugin.config.getBoolean("localstats")) {
			Player player = e.getPlayer();
			int blocksplaced = plugin.yml.getData(player.getUniqueId().toString(), "blocksplaced");
			blocksplaced++;
			plugin.yml.insert(player.getUniqueId().toString(),"blocksplaced", blocksplaced);
		}
	}
	

}

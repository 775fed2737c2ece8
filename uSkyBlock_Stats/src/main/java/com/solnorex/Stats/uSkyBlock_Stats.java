/*
 * Reports a player's uSkyBlock island level as a stat, looking up the plugin and island info fresh
 * on each request.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import us.talabrek.ultimateskyblock.island.IslandInfo;
import us.talabrek.ultimateskyblock.uSkyBlock;

public class uSkyBlock_Stats extends StatsHook {
	
	public uSkyBlock_Stats() {
		super("uSkyBlock",false, "uSkyBlock",Arrays.asList("level"));
	}


	@Override
	public String onStatsRequest(Player player,String stats) {
		if (player == null){
			return null;
		}
		// Fetched per call, so a disabled or absent plugin yields null instead of failing.
		uSkyBlock plugin = (uSkyBlock)Bukkit.getPluginManager().getPlugin("uSkyBlock");
		if (plugin == null) {
			return null;
		}
		if (stats.equals("level")){
			IslandInfo info = plugin.getIslandInfo(player);
			if (info != null) {
				return String.valueOf(info.getLevel());
			}else {
				// A player without an island reports level "0" rather than null.
				return "0";
				}
		}

		// Any stat name other than "level" gets null.
		return null;
	}

	@Override
	public String getIdentifier() {
		return "uskyblock";
	}

}

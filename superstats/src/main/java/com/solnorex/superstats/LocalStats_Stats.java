/*
 * Exposes the counters gathered by LocalStatsListener as a stats hook for the five stat names it
 * registers. Each value is read from SuperStats' yml store under the player's UUID.
 */
package com.solnorex.superstats;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class LocalStats_Stats extends StatsHook {
	

	public LocalStats_Stats() {
		// Registers under the plugin name SuperStats with the file stats/LocalStats.yml, and turns
		// per-server tracking on when that file is first created.
		super("SuperStats", true, "LocalStats", Arrays.asList("blocksbreak","blocksplaced","kills","deaths","playtime"));
	}

	@Override
	 public String onStatsRequest(Player player, String stat){
		// Returns null for a missing player, when localstats is off, or for a stat name not in the
		// list.
		if(player == null) {
			return null;
		}
		if(SuperStats.getInstance().config.getBoolean("localstats") == false) {
			return null;
		}
		if(stat.equals("blocksbreak")) {
			return String.valueOf(SuperStats.getInstance().yml.getData(player.getUniqueId().toString(), "blocksbreak"));
		}
		if(stat.equals("blocksplaced")) {
			return String.valueOf(SuperStats.getInstance().yml.getData(player.getUniqueId().toString(), "blocksplaced"));
		}
		if(stat.equals("kills")) {
			return String.valueOf(SuperStats.getInstance().yml.getData(player.getUniqueId().toString(), "kills"));
		}
		if(stat.equals("deaths")) {
			return String.valueOf(SuperStats.getInstance().yml.getData(player.getUniqueId().toString(), "deaths"));
		}
		if(stat.equals("playtime")) {
			// Playtime is read as a long, the milliseconds that LocalStatsListener accumulates.
			return String.valueOf(SuperStats.getInstance().yml.getDataLong(player.getUniqueId().toString(), "playtime"));
		}
		return null;
	}
	
	
	@Override
	public String getIdentifier() {
		return "localstats";
	}

}

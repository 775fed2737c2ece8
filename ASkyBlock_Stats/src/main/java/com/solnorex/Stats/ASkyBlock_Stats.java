/*
 * Reports a player's ASkyBlock island level as the "level" stat for the "askyblock" hook,
 * returning null for a null player or any other stat name.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;
import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class ASkyBlock_Stats extends StatsHook{
	
	public ASkyBlock_Stats() {
		super("ASkyBlock",false,"ASkyBlock",Arrays.asList("level"));
	}
	@Override
	public String getIdentifier() {
		return "askyblock";
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
	     if (player == null) {
	            return null;
	        }
	        // Matching is exact and case-sensitive.
	        if(stats.equals("level")){
	            // The level is looked up by the player's UUID and returned as decimal text, so 42
	            // becomes "42".
	            return String.valueOf(ASkyBlockAPI.getInstance().getIslandLevel(player.getUniqueId()));
	        }
	     
		return null;
	}

}

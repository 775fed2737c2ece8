/*
 * Serves TNTRun statistics by mapping four stat keys to TNTRun API counters and returning each
 * value as a string.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.tade.tntrun.TNTRunAPI;
import me.tade.tntrun.utils.MySQL;

import org.bukkit.entity.Player;

public class TNTRun_Stats extends StatsHook  {
	public TNTRun_Stats() {
		// The key list here matches the exact strings onStatsRequest checks.
		super("TNTRun",false,"TNTRun",Arrays.asList("wins","losses","games","blocksdestroyed"));		
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		if (player == null) {
			return null;
		}
		if (stats.equals("wins")) {
			return String.valueOf(TNTRunAPI.getStats(player, MySQL.StatsType.VICTORIES));
		} else if (stats.equals("losses")) {
			return String.valueOf(TNTRunAPI.getStats(player, MySQL.StatsType.LOSES));
		} else if (stats.equals("games")) {
			return String.valueOf(TNTRunAPI.getStats(player, MySQL.StatsType.PLAYED));			
		} else if (stats.equals("blocksdestroyed")) {
			return String.valueOf(TNTRunAPI.getStats(player, MySQL.StatsType.BLOCKS_DESTROYED));
		}
		// Any other key, including a case variant such as "Wins", falls through to null.
		return null;
	}

	@Override
	public String getIdentifier() {
		return "tntrun";
	}
}

/*
 * Answers PvP statistic requests for a player by reading that player's deaths, Elo score, kills
 * and longest streak from PVPData by name and returning them as strings.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import net.slipcor.pvpstats.PVPData;

import org.bukkit.entity.Player;

public class PVPStats_Stats extends StatsHook {


	public PVPStats_Stats() {
		// Registers under pvpstats with the five stat keys that onStatsRequest answers.
		super("pvpstats", false, "pvpstats",
				Arrays.asList("death", "eloscore", "kdr", "kills", "maxstreak"));
	}
	
	public String onStatsRequest(Player player, String stats) {
		
		if (player == null) {
            return null;
        }
		// Keys are matched case-sensitively; for kdr, 6 kills and 2 deaths give 6 / 3 = 2.0.
		if (stats.equals("death"))
			return String.valueOf(PVPData.getDeaths(player.getName()));
		else if (stats.equals("eloscore"))
			return String.valueOf(PVPData.getEloScore(player.getName()));
		else if (stats.equals("kdr"))
			// deaths + 1 keeps the ratio defined for players without deaths
			return String.valueOf((double) PVPData.getKills(player.getName()).intValue() / (PVPData.getDeaths(player.getName()).intValue() + 1));
		else if (stats.equals("kills"))
			return String.valueOf(PVPData.getKills(player.getName()));
		else if (stats.equals("maxstreak")) 
			return String.valueOf(PVPData.getMaxStreak(player.getName()));
		// Any other key gets null, just as a null player does.
		return null;
	}

	public String getIdentifier() {
		return "pvpstats";
	}

}

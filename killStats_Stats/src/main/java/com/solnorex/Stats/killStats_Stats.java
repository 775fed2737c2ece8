/*
 * Answers per-player stat requests by checking that the killStats plugin is loaded, then returning
 * its kills, deaths, streak or ratio value as a string.
 */
package com.solnorex.Stats;

import com.gmail.dejayyy.killStats.ksMain;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class killStats_Stats extends StatsHook {

	public killStats_Stats() {
		// Passes the four stat names that onStatsRequest recognises; matching is case-sensitive.
		super("killStats", false, "killStats",Arrays.asList("kills","deaths","streak","ratio"));

	}

	public String onStatsRequest(Player player, String stats) {
		// A null player yields an empty string, while a missing plugin or an unrecognised stat
		// name yields null.
		if (player==null) {
			return "";
		}
		Plugin plugin = Bukkit.getPluginManager().getPlugin("killStats");
		ksMain kis = (ksMain) plugin;
		
		if (kis == null) {
			return null;
		}

		
		if(stats.equals("kills")) {
			return String.valueOf(ksMain.api.getKills(player));
		}
		if(stats.equals("deaths")) {
			return String.valueOf(ksMain.api.getDeaths(player));
		}
		if(stats.equals("streak")) {
			return String.valueOf(ksMain.api.getStreak(player));
		}
		if(stats.equals("ratio")) {
			return String.valueOf(ksMain.api.getRatio(player));
		}
		
		return null;
	}

	@Override
	public String getIdentifier() {
		// El identificador para usar en SuperStats
		return "killstats";
	}
}

/*
 * Exposes ScoreboardStats per-player PvP statistics through the StatsHook interface.
 * onStatsRequest matches the requested key, fetches the ScoreboardStats plugin from Bukkit's
 * plugin manager, loads the player's account from its stats database, and returns the chosen value
 * as a string.
 */
package com.solnorex.Stats;

import com.github.games647.scoreboardstats.ScoreboardStats;
import com.github.games647.scoreboardstats.pvpstats.PlayerStats;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ScoreboardStats_Stats extends StatsHook{

	public ScoreboardStats_Stats() {
		// The list names the keys that onStatsRequest answers; a key added here needs a matching
		// branch below, or its requests fall through to "null".
		super("ScoreboardStats", false, "ScoreboardStats", Arrays.asList("death","kdr","kills","killstreak","mobkills"));
		
	}

	@Override
	public String getIdentifier() {
		return "scoreboardstats";
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		
		if (player == null) {
            return "";
        }
		
		
		// Keys match exactly and case-sensitively, so stats must be non-null; each branch loads
		// the account anew on every request.
		if(stats.equals("death")) {
			ScoreboardStats sstats = (ScoreboardStats) Bukkit.getServer().getPluginManager().getPlugin("ScoreboardStats");
			PlayerStats pstats = sstats.getStatsDatabase().loadAccount(player);
			return String.valueOf(pstats.getDeaths());
		}
	
		if(stats.equals("kdr")) {
			ScoreboardStats sstats = (ScoreboardStats) Bukkit.getServer().getPluginManager().getPlugin("ScoreboardStats");
			PlayerStats pstats = sstats.getStatsDatabase().loadAccount(player);
			return String.valueOf(pstats.getKdr());
		}
		
		if(stats.equals("kills")) {
			ScoreboardStats sstats = (ScoreboardStats) Bukkit.getServer().getPluginManager().getPlugin("ScoreboardStats");
			PlayerStats pstats = sstats.getStatsDatabase().loadAccount(player);
			return String.valueOf(pstats.getKills());
		}
		
		if(stats.equals("killstreak")) {
			ScoreboardStats sstats = (ScoreboardStats) Bukkit.getServer().getPluginManager().getPlugin("ScoreboardStats");
			PlayerStats pstats = sstats.getStatsDatabase().loadAccount(player);
			return String.valueOf(pstats.getKillstreak());
		}
		
		if(stats.equals("mobkills")) {
			ScoreboardStats sstats = (ScoreboardStats) Bukkit.getServer().getPluginManager().getPlugin("ScoreboardStats");
			PlayerStats pstats = sstats.getStatsDatabase().loadAccount(player);
			return String.valueOf(pstats.getMobkills());
		}


		// Reached for any key outside the five, as literal text, unlike the empty string returned
		// for a null player.
		return "null";
	}

	

	

}

/*
 * Serves a player's KitBattle statistics to the stats hook as strings, looking up the player's
 * KitBattle data on each request and answering null when the player, the data or the key is
 * missing.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.wazup.kitbattle.Kitbattle;
import me.wazup.kitbattle.PlayerData;

import org.bukkit.entity.Player;

public class Kitbattle_Stats extends StatsHook{


	public Kitbattle_Stats() {
		// Lists the six keys that onStatsRequest answers.
		super("KitBattle", false, "KitBattle", Arrays.asList("deaths","kills","killstreak","exp","rank","next_rank"));

	}
	

	public String onStatsRequest(Player player, String stats){
		if (player == null)return null;
		PlayerData pd = Kitbattle.kitbattleApi.getPlayerData(player);
		if (pd == null){
			return null;
		}
		if (stats.equals("deaths")) {
			return String.valueOf(pd.getDeaths());
		}
		if (stats.equals("kills")) {
			return String.valueOf(pd.getKills());
		}
		if (stats.equals("killstreak")) {
			return String.valueOf(pd.getKillstreak());
		}
		if (stats.equals("exp")) {
			return String.valueOf(pd.getExp());
		}
		// Rank keys return the rank's name.
		if (stats.equals("rank")) {
			return String.valueOf(pd.getRank().getName());
		}
		if (stats.equals("next_rank")) {
			return String.valueOf(pd.getNextRank().getName());
		}
		
		// Matching is exact and case-sensitive, so "Kills" falls through to null.
		return null;
	}


	public String getIdentifier(){
		return "kitbattle";
	}
}

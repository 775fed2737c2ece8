/*
 * Serves SkyWars player statistics from the SkyWarsByCookLoco plugin through StatsHook, answering
 * each named stat request by fetching the player's SkyPlayer and converting the matching counter
 * to a string.
 */
package com.solnorex.Stats;

import ak.CookLoco.SkyWars.api.SkyWarsAPI;
import ak.CookLoco.SkyWars.player.SkyPlayer;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class SkyWarsByCookLoco_Stats extends StatsHook {

	public SkyWarsByCookLoco_Stats() {
		// This list names every stat key that onStatsRequest answers; a key added here needs a
		// matching branch below, or requests for it return null.
		super("SkyWars", false, "SkyWarsByCookLoco", Arrays.asList("coins",
				"deaths",
				"kills",
				"wins",
				"played",
				"arrow-shot",
				"arrow-hit",
				"blocks-broken",
				"blocks-placed",
				"distance-walked",
				"time-played"));
	}

	@Override
	public String getIdentifier() {
		return "skywars-cookloco";
	}

	
	@Override
	public String onStatsRequest(Player player, String stats) {
		SkyPlayer skyplayer = SkyWarsAPI.getSkyPlayer(player);
		// A player without a SkyPlayer record gets null for every stat.
		if(skyplayer == null)return null;

		// Keys are compared case-sensitively, so "Kills" falls through to null.
		if(stats.equals("coins")) return String.valueOf(skyplayer.getCoins(false));

		if(stats.equals("deaths")) return String.valueOf(skyplayer.getDeaths());
		if(stats.equals("kills")) return String.valueOf(skyplayer.getKills());                                       
		if(stats.equals("wins")) return String.valueOf(skyplayer.getWins());
		if(stats.equals("played")) return String.valueOf(skyplayer.getPlayed());
		if(stats.equals("arrow-shot")) return String.valueOf(skyplayer.getArrowShot());
		if(stats.equals("arrow-hit")) return String.valueOf(skyplayer.getArrowHit());
		if(stats.equals("blocks-broken")) return String.valueOf(skyplayer.getBlocksBroken());
		if(stats.equals("blocks-placed")) return String.valueOf(skyplayer.getBlocksPlaced());
		if(stats.equals("distance-walked")) return String.valueOf(skyplayer.getDistanceWalked());
		if(stats.equals("time-played")) return String.valueOf(skyplayer.getTimePlayed());

		
		// Reached for any unmatched key, giving the same null as a missing player.
		return null;
	}

}

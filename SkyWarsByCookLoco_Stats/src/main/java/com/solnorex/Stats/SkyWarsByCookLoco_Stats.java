package com.solnorex.Stats;

import ak.CookLoco.SkyWars.api.SkyWarsAPI;
import ak.CookLoco.SkyWars.player.SkyPlayer;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class SkyWarsByCookLoco_Stats extends StatsHook {

	public SkyWarsByCookLoco_Stats() {
		// These names must stay identical to the strings compared in onStatsRequest, or that stat
		// reports null.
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
	public String onStatsRequest(Player player, String rank) {
		SkyPlayer skyplayer = SkyWarsAPI.getSkyPlayer(player);
		// A player the SkyWars API does not know yields null instead of a value, before any stat
		// name is checked.
		if(skyplayer == null)return null;

		if(rank.equals("coins")) return String.valueOf(skyplayer.getCoins(false));

		if(rank.equals("deaths")) return String.valueOf(skyplayer.getDeaths());
		if(rank.equals("kills")) return String.valueOf(skyplayer.getKills());                                       
		if(rank.equals("wins")) return String.valueOf(skyplayer.getWins());
		if(rank.equals("played")) return String.valueOf(skyplayer.getPlayed());
		if(rank.equals("arrow-shot")) return String.valueOf(skyplayer.getArrowShot());
		if(rank.equals("arrow-hit")) return String.valueOf(skyplayer.getArrowHit());
		if(rank.equals("blocks-broken")) return String.valueOf(skyplayer.getBlocksBroken());
		if(rank.equals("blocks-placed")) return String.valueOf(skyplayer.getBlocksPlaced());
		if(rank.equals("distance-walked")) return String.valueOf(skyplayer.getDistanceWalked());
		if(rank.equals("time-played")) return String.valueOf(skyplayer.getTimePlayed());

		
		// Stat names are matched case-sensitively, so anything outside the constructor's list
		// falls through to null.
		return null;
	}

}

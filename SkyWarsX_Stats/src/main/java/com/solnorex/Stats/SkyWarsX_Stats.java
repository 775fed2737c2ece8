/*
 * Reads a player's Skywars statistics for a stats hook: each request fetches the player's
 * PlayerData from the Skywars API and returns one of six values as text, or null when the player,
 * their data or the stat key is unknown.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.wazup.skywars.PlayerData;
import me.wazup.skywars.Skywars;

import org.bukkit.entity.Player;

public class SkyWarsX_Stats extends StatsHook {
	
	
	
	public SkyWarsX_Stats() {
		// The key list matches the six names handled in onStatsRequest.
		super("Skywars", false, "SkywarsX",
				Arrays.asList("coins","wins","kills","deaths","blocksbroken","blocksplaced"));
		

	}

 
	public String onStatsRequest(Player player,String stats) {
		if (player == null)
		 return null;
		 	PlayerData pd = Skywars.api.getPlayerData(player);
		 	if (pd == null)
		 		return null;
		 	// A null stats key throws NullPointerException here.
		 	if (stats.equals("coins")) {
				return String.valueOf(pd.getCoins(player));
				}else if (stats.equals("wins")) {
				return String.valueOf(pd.wins);
				}else if (stats.equals("kills")) {
				return String.valueOf(pd.kills);
				}else if (stats.equals("deaths")) {
				return String.valueOf(pd.deaths);
				}else if (stats.equals("blocksbroken")) {
				return String.valueOf( pd.blocks_broken);
				}else if (stats.equals("blocksplaced")) {
				return String.valueOf(pd.blocks_placed);
				}
		 	
		 	return null;

	}


	
	
	@Override
	public String getIdentifier() {
		return "skywarsx";
	}

}

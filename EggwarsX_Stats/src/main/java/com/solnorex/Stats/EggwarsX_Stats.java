/*
 * Serves EggwarsX player stats through the StatsHook contract: a request names one stat key, the
 * player's PlayerData is fetched from the Eggwars API, and the value comes back as a string, or
 * null when the player, data or key is missing.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.wazup.eggwars.Eggwars;
import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

public class EggwarsX_Stats extends StatsHook{
	
	public EggwarsX_Stats() {
		// The key list matches the keys that onStatsRequest answers.
		super("Eggwars", false, "EggwarsX", Arrays.asList("coins", "wins","kills","deaths"));
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		if(player == null) {
			return null;
		}
		
		PlayerData pd = Eggwars.api.getPlayerData(player);
		
		if(pd == null) {
			return null;
		}
		
		if(stats.equals("coins")) {
			return String.valueOf(pd.getCoins(player));
		}
		
		if(stats.equals("wins")) {
			return String.valueOf(pd.wins);
		}
		
		if(stats.equals("kills")) {
			return String.valueOf(pd.kills);
		}
		
		if(stats.equals("deaths")) {
			return String.valueOf(pd.deaths);
		}

		// Keys are compared case-sensitively, so "Kills" also ends here and yields null.
		return null;
	}

	@Override
	public String getIdentifier() {
		return "eggwarsx";
	}

}

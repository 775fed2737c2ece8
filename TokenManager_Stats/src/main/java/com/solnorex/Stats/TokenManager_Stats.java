/*
 * Serves a player's TokenManager token balance as the "tokens" stat through the StatsHook base,
 * answering each stat request with a TMAPI lookup.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.realized.tm.api.TMAPI;

import org.bukkit.entity.Player;

public class TokenManager_Stats extends StatsHook {

	public TokenManager_Stats() {
		super("TokenManager", false, "TokenManager", Arrays.asList("tokens"));
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		
		if(player == null) return "";
		
		if(stats.equals("tokens")){
			long value =TMAPI.getTokens(player);
			return String.valueOf(value);
		}
		
		// Any stat name other than "tokens" gets the literal text "null", while a null player gets
		// an empty string instead.
		return "null";
	}

	@Override
	public String getIdentifier() {
		return "tokenmanager";
	}
}

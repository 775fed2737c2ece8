/*
 * Reports a player's iConomy balance as a stat: the constructor passes the one key "balance" to
 * StatsHook, and onStatsRequest reads Holdings by player name for it.
 */
package com.solnorex.Stats;

import com.iCo6.system.Holdings;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class iConomyRecreation_Stats extends StatsHook {

	public iConomyRecreation_Stats() {
		super("iConomy Recreation", false,"iConomyRecreation", Arrays.asList("balance"));
	}

	public String onStatsRequest(Player player, String stats) {
		if (player == null) {
            return null;
        }	
		if(stats.equals("balance")) {
			Holdings balance = new Holdings(player.getName());
			return String.valueOf(balance.getBalance());
		}
		// Unknown keys get the text "null", not a null reference as with a null player.
		return "null";
	}

	@Override
	public String getIdentifier() {
		return "iconomyrecreation";
	}

}

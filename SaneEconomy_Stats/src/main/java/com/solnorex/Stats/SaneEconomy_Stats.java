/*
 * Reports a player's SaneEconomy balance as the "balance" stat, answering each request with the
 * economy manager's formatted balance for that player.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.appledash.saneeconomy.SaneEconomy;
import org.appledash.saneeconomy.economy.economable.Economable;
import org.bukkit.entity.Player;

public class SaneEconomy_Stats extends StatsHook {

	public SaneEconomy_Stats() {
		super("SaneEconomy", false, "SaneEconomy", Arrays.asList("balance"));
	}

	@Override
	public String onStatsRequest(Player p, String stats) {
		// A null player yields null before the economy plugin is touched.
		if (p == null) {
			return null;
		}

		// Matching is case-sensitive; any stat other than "balance" falls through to null.
		if (stats.equals("balance"))
		    return String.valueOf(SaneEconomy.getInstance().getEconomyManager().getFormattedBalance(Economable.wrap(p)));

		return null;
	}

	@Override
	public String getIdentifier() {
		// Lower-case, unlike the "SaneEconomy" strings passed to the constructor.
		return "saneeconomy";
	}

}

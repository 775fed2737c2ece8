/*
 * Answers stats requests for "balance" by looking up the player's account in the Fe plugin and
 * returning its formatted balance, with section-sign color codes turned into ampersand codes.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import io.loyloy.fe.Fe;
import io.loyloy.fe.database.Account;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Fe_Stats extends StatsHook {
	
	public Fe_Stats() {
		super("Fe", false, "Fe", Arrays.asList("balance")); 
	}

	@Override
	public String onStatsRequest(final Player player, final String stats) {
		if (player == null) {
            return "";
        }
       	
		if(stats.equals("balance")) {
			Fe api = (Fe)Bukkit.getPluginManager().getPlugin("Fe");
			// A missing Fe plugin or account reports "0" instead of failing.
			if (api == null) { return "0"; }
			Account account = api.getAPI().getAccount(player.getName(), player.getUniqueId().toString());
			if (account == null) { return "0"; } 
			String value = api.getAPI().format(account);
			value = value.replaceAll("§", "&");
			
			return String.valueOf(value);
		}

		// Any stat name other than "balance" yields null.
		return null;
	}
	
	@Override
	public String getIdentifier() {
		return "fe";
	}
}

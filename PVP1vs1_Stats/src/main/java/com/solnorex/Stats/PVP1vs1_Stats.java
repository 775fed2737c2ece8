/*
 * Serves a player's win and loss counts to the stats hook, read from the shared database
 * controller by the player's UUID string and returned as text; a null player, an absent controller
 * or any other stat name yields null.
 */
package com.solnorex.Stats;

import com.gmail.Orscrider.PvP1vs1.persistence.DBConnectionController;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class PVP1vs1_Stats extends StatsHook {
	
	public PVP1vs1_Stats() {
        // The list names the only two stat keys that onStatsRequest answers.
        super("1vs1", false, "PVP1vs1", Arrays.asList("wins", "losses"));
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		if (player == null) return null;
        final DBConnectionController dbController = DBConnectionController.getInstance();
        if (dbController == null) return null;
        if(stats.equals("wins")) {
        	return String.valueOf(dbController.getPlayerWins(player.getUniqueId().toString()));
        }else if(stats.equals("losses")) {
        	return String.valueOf(dbController.getPlayerLosses(player.getUniqueId().toString()));
        }
        return null;
	}

	@Override
	public String getIdentifier() {
		return "pvp1vs1";
	}
}

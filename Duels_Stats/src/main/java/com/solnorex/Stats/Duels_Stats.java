/*
 * Serves a player's Duels win and loss counts to the StatsHook system, reading them from that
 * player's UserData record.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.realized.duels.Core;
import me.realized.duels.data.UserData;

import org.bukkit.entity.Player;

public class Duels_Stats extends StatsHook {

	
	public Duels_Stats() {
		// The list names the only two keys that onStatsRequest answers.
		super("Duels", false, "Duels", Arrays.asList("wins", "losses"));
	}


	@Override
	public String getIdentifier() {
		return "duels";
	}
	
	public String onStatsRequest(Player p, String stats) {
		if(p==null) return null;
		final Core core = Core.getInstance();
		UserData data = core.getDataManager().getUser(p.getUniqueId(), false);
		// Returns null when the player has no stored record.
		if(data==null) return null;
		if(stats.equals("wins")) {
			return String.valueOf(data.get(UserData.StatsType.WINS));
		}else if(stats.equals("losses")) {
			return String.valueOf(data.get(UserData.StatsType.LOSSES));
		}
		
		// Returns null for any key other than "wins" or "losses", since matching is exact and
		// case-sensitive.
		return null;
	}
	

}

// Stand-in for the TokenManager plug-in's API: tokens from the TokenManager section of standin.yml.
package me.realized.tm.api;

import org.bukkit.entity.Player;

import standin.StandIns;

public class TMAPI {
	public static long getTokens(Player player) {
		return StandIns.longOf(StandIns.player("TokenManager", player), "tokens");
	}
}

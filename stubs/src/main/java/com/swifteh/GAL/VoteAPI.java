// Stand-in for the GAListener plug-in's API: votes from the GAListener section of standin.yml.
package com.swifteh.GAL;

import org.bukkit.entity.Player;

import standin.StandIns;

public class VoteAPI {
	public static int getVoteTotal(Player player) {
		return StandIns.intOf(StandIns.player("GAListener", player), "vote");
	}

	// Milliseconds since the epoch.
	public static long getLastVoteTime(Player player) {
		return StandIns.longOf(StandIns.player("GAListener", player), "lastvote");
	}
}

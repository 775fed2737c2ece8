// Stand-in for the PVPStats plug-in's API: a player's stats from the pvpstats section of standin.yml.
package net.slipcor.pvpstats;

import standin.StandIns;

public class PVPData {
	public static Integer getDeaths(String player) {
		return StandIns.intOf(StandIns.player("pvpstats", player), "death");
	}

	public static Integer getEloScore(String player) {
		return StandIns.intOf(StandIns.player("pvpstats", player), "eloscore");
	}

	public static Integer getKills(String player) {
		return StandIns.intOf(StandIns.player("pvpstats", player), "kills");
	}

	public static Integer getMaxStreak(String player) {
		return StandIns.intOf(StandIns.player("pvpstats", player), "maxstreak");
	}
}

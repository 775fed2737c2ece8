// Stand-in for the BattleLevels plug-in's API: a player's stats from the BattleLevels section of standin.yml.
package me.robin.battlelevels.api;

import java.util.UUID;

import standin.StandIns;

public class BattleLevelsAPI {
	public static int getScore(UUID player) {
		return StandIns.intOf(StandIns.player("BattleLevels", player), "score");
	}

	public static int getDeaths(UUID player) {
		return StandIns.intOf(StandIns.player("BattleLevels", player), "deaths");
	}

	public static int getKillstreak(UUID player) {
		return StandIns.intOf(StandIns.player("BattleLevels", player), "killstreak");
	}

	public static int getLevel(UUID player) {
		return StandIns.intOf(StandIns.player("BattleLevels", player), "level");
	}

	public static int getKills(UUID player) {
		return StandIns.intOf(StandIns.player("BattleLevels", player), "kills");
	}

	public static double getKdr(UUID player) {
		return StandIns.doubleOf(StandIns.player("BattleLevels", player), "kdr");
	}
}

// Stand-in for the NeoSkyWars plug-in's API: a player's stats from the NeoSkyWars section of standin.yml.
package net.iz44kpvp.neoskywars.player.storage;

import org.bukkit.entity.Player;

import standin.StandIns;

public class Stats {
	public static int getSouls(Player player) {
		return StandIns.intOf(StandIns.player("NeoSkyWars", player), "souls");
	}

	public static int getGames(Player player) {
		return StandIns.intOf(StandIns.player("NeoSkyWars", player), "games");
	}

	public static int getWins(Player player) {
		return StandIns.intOf(StandIns.player("NeoSkyWars", player), "wins");
	}

	public static int getKills(Player player) {
		return StandIns.intOf(StandIns.player("NeoSkyWars", player), "kills");
	}

	public static int getDeaths(Player player) {
		return StandIns.intOf(StandIns.player("NeoSkyWars", player), "deaths");
	}

	public static int getCoins(Player player) {
		return StandIns.intOf(StandIns.player("NeoSkyWars", player), "coins");
	}
}

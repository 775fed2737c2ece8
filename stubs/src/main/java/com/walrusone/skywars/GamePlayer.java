// Stand-in for the SkyWarsReloaded plug-in's API: one player's record.
package com.walrusone.skywars;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class GamePlayer {
	private final ConfigurationSection data;

	GamePlayer(ConfigurationSection data) {
		this.data = data;
	}

	public int getWins() {
		return StandIns.intOf(data, "wins");
	}

	public int getKills() {
		return StandIns.intOf(data, "kills");
	}

	public int getDeaths() {
		return StandIns.intOf(data, "deaths");
	}

	public int getGamesPlayed() {
		return StandIns.intOf(data, "gamesplayed");
	}

	public int getScore() {
		return StandIns.intOf(data, "score");
	}

	public int getBlocks() {
		return StandIns.intOf(data, "blocksplaced");
	}

	public int getBalance() {
		return StandIns.intOf(data, "balance");
	}
}

// Stand-in for the ScoreboardStats plug-in's API: one player's PvP stats.
package com.github.games647.scoreboardstats.pvpstats;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class PlayerStats {
	private final ConfigurationSection data;

	PlayerStats(ConfigurationSection data) {
		this.data = data;
	}

	public int getDeaths() {
		return StandIns.intOf(data, "death");
	}

	public int getKdr() {
		return StandIns.intOf(data, "kdr");
	}

	public int getKills() {
		return StandIns.intOf(data, "kills");
	}

	public int getKillstreak() {
		return StandIns.intOf(data, "killstreak");
	}

	public int getMobkills() {
		return StandIns.intOf(data, "mobkills");
	}
}

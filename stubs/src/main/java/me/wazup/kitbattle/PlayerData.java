// Stand-in for the KitBattle plug-in's API: one player's record.
package me.wazup.kitbattle;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class PlayerData {
	private final ConfigurationSection data;

	PlayerData(ConfigurationSection data) {
		this.data = data;
	}

	public int getDeaths() {
		return StandIns.intOf(data, "deaths");
	}

	public int getKills() {
		return StandIns.intOf(data, "kills");
	}

	public int getKillstreak() {
		return StandIns.intOf(data, "killstreak");
	}

	public int getExp() {
		return StandIns.intOf(data, "exp");
	}

	public Rank getRank() {
		return new Rank(StandIns.textOf(data, "rank"));
	}

	public Rank getNextRank() {
		return new Rank(StandIns.textOf(data, "next_rank"));
	}
}

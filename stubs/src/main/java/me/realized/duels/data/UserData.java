// Stand-in for the Duels plug-in's API: one player's duel record.
package me.realized.duels.data;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class UserData {
	public enum StatsType {
		WINS, LOSSES
	}

	private final ConfigurationSection data;

	UserData(ConfigurationSection data) {
		this.data = data;
	}

	public int get(StatsType type) {
		return StandIns.intOf(data, type == StatsType.WINS ? "wins" : "losses");
	}
}

// Stand-in for daboross' SkyWars plug-in's API: one player's score and rank.
package net.daboross.bukkitdev.skywars;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class SkyPlayer {
	private final ConfigurationSection data;

	SkyPlayer(ConfigurationSection data) {
		this.data = data;
	}

	public int getScore() {
		return StandIns.intOf(data, "score");
	}

	public int getRank() {
		return StandIns.intOf(data, "rank");
	}
}

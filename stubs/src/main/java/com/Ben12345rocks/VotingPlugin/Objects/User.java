// Stand-in for the VotingPlugin plug-in's API: one player's vote totals and points.
package com.Ben12345rocks.VotingPlugin.Objects;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class User {
	private final ConfigurationSection data;

	public User(ConfigurationSection data) {
		this.data = data;
	}

	public int getAllTimeTotal() {
		return StandIns.intOf(data, "total-all");
	}

	public int getMonthTotal() {
		return StandIns.intOf(data, "total-month");
	}

	public int getWeeklyTotal() {
		return StandIns.intOf(data, "total-week");
	}

	public int getDailyTotal() {
		return StandIns.intOf(data, "total-daily");
	}

	public int getPoints() {
		return StandIns.intOf(data, "points");
	}
}

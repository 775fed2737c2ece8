// Stand-in for the ScoreboardStats plug-in's main class: PvP stats from the ScoreboardStats section of standin.yml.
package com.github.games647.scoreboardstats;

import org.bukkit.plugin.java.JavaPlugin;

import com.github.games647.scoreboardstats.pvpstats.Database;

public class ScoreboardStats extends JavaPlugin {
	private final Database database = new Database();

	public Database getStatsDatabase() {
		return database;
	}
}

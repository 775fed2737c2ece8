// Stand-in for the ScoreboardStats plug-in's API: the store of players' PvP stats.
package com.github.games647.scoreboardstats.pvpstats;

import org.bukkit.entity.Player;

import standin.StandIns;

public class Database {
	// Every player has an account; one with no entry has all stats 0.
	public PlayerStats loadAccount(Player player) {
		return new PlayerStats(StandIns.player("ScoreboardStats", player));
	}
}

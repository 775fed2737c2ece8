// Stand-in for the killStats plug-in's main class: a player's stats from the killStats section of standin.yml.
package com.gmail.dejayyy.killStats;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandIns;

public class ksMain extends JavaPlugin {
	public static ksMain api;

	@Override
	public void onEnable() {
		api = this;
	}

	@Override
	public void onDisable() {
		api = null;
	}

	public int getKills(Player player) {
		return StandIns.intOf(StandIns.player("killStats", player), "kills");
	}

	public int getDeaths(Player player) {
		return StandIns.intOf(StandIns.player("killStats", player), "deaths");
	}

	public int getStreak(Player player) {
		return StandIns.intOf(StandIns.player("killStats", player), "streak");
	}

	public double getRatio(Player player) {
		return StandIns.doubleOf(StandIns.player("killStats", player), "ratio");
	}
}

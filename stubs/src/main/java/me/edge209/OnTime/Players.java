// Stand-in for the OnTime plug-in's API: the players it keeps records of.
package me.edge209.OnTime;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import standin.StandIns;

public class Players {
	// Null for a player with no record.
	public static PlayerData getData(Player player) {
		ConfigurationSection data = StandIns.player("OnTime", player);
		return data == null ? null : new PlayerData(StandIns.textOf(data, "lastworld"));
	}
}

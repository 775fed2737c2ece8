// Stand-in for daboross' SkyWars plug-in's API: the players it keeps records of.
package net.daboross.bukkitdev.skywars;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import standin.StandIns;

public class SkyPlayers {
	SkyPlayers() {
	}

	// Null for a player with no entry.
	public SkyPlayer getPlayer(Player player) {
		ConfigurationSection data = StandIns.player("SkyWars", player);
		return data == null ? null : new SkyPlayer(data);
	}
}

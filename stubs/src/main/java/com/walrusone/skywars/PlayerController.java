// Stand-in for the SkyWarsReloaded plug-in's API: the players it keeps records of.
package com.walrusone.skywars;

import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class PlayerController {
	PlayerController() {
	}

	// Null for a player with no record.
	public GamePlayer getPlayer(UUID player) {
		ConfigurationSection data = StandIns.player("SkyWarsReloaded", player);
		return data == null ? null : new GamePlayer(data);
	}
}

// Stand-in for wazup's Skywars plug-in's main class: player data from the Skywars section of standin.yml.
package me.wazup.skywars;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandIns;

public class Skywars extends JavaPlugin {
	public static Skywars api;

	@Override
	public void onEnable() {
		api = this;
	}

	@Override
	public void onDisable() {
		api = null;
	}

	public PlayerData getPlayerData(Player player) {
		ConfigurationSection data = StandIns.player("Skywars", player);
		return data == null ? null : new PlayerData(data);
	}
}

// Stand-in for the Eggwars plug-in's main class: player data from the Eggwars section of standin.yml.
package me.wazup.eggwars;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandIns;

public class Eggwars extends JavaPlugin {
	public static Eggwars api;

	@Override
	public void onEnable() {
		api = this;
	}

	@Override
	public void onDisable() {
		api = null;
	}

	public PlayerData getPlayerData(Player player) {
		ConfigurationSection data = StandIns.player("Eggwars", player);
		return data == null ? null : new PlayerData(data);
	}
}

// Stand-in for the KitBattle plug-in's main class: player data from the KitBattle section of standin.yml.
package me.wazup.kitbattle;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandIns;

public class Kitbattle extends JavaPlugin {
	public static Kitbattle kitbattleApi;

	@Override
	public void onEnable() {
		kitbattleApi = this;
	}

	@Override
	public void onDisable() {
		kitbattleApi = null;
	}

	public PlayerData getPlayerData(Player player) {
		ConfigurationSection data = StandIns.player("KitBattle", player);
		return data == null ? null : new PlayerData(data);
	}
}

// Stand-in for the IslandWorld plug-in's main class: islands from the IslandWorld section of standin.yml.
package pl.islandworld;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import pl.islandworld.entity.SimpleIsland;
import standin.StandIns;

public class IslandWorld extends JavaPlugin {
	private static IslandWorld instance;

	@Override
	public void onEnable() {
		instance = this;
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	public static IslandWorld getInstance() {
		return instance;
	}

	// Null for a player with no island.
	public SimpleIsland getPlayerIsland(Player player) {
		ConfigurationSection data = StandIns.player("IslandWorld", player);
		return data == null ? null : new SimpleIsland(StandIns.intOf(data, "points"), StandIns.intOf(data, "level"));
	}
}

// Stand-in for the Duels plug-in's main class: its user data comes from the Duels section of standin.yml.
package me.realized.duels;

import org.bukkit.plugin.java.JavaPlugin;

import me.realized.duels.data.DataManager;

public class Core extends JavaPlugin {
	private static Core instance;
	private final DataManager dataManager = new DataManager();

	@Override
	public void onEnable() {
		instance = this;
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	public static Core getInstance() {
		return instance;
	}

	public DataManager getDataManager() {
		return dataManager;
	}
}

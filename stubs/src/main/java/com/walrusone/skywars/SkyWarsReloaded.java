// Stand-in for the SkyWarsReloaded plug-in's main class: players from the SkyWarsReloaded section of standin.yml.
package com.walrusone.skywars;

import org.bukkit.plugin.java.JavaPlugin;

public class SkyWarsReloaded extends JavaPlugin {
	private static PlayerController pc;

	@Override
	public void onEnable() {
		pc = new PlayerController();
	}

	@Override
	public void onDisable() {
		pc = null;
	}

	public static PlayerController getPC() {
		return pc;
	}
}

// Stand-in for the SaneEconomy plug-in's main class: balances from the SaneEconomy section of standin.yml.
package org.appledash.saneeconomy;

import org.appledash.saneeconomy.economy.EconomyManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SaneEconomy extends JavaPlugin {
	private static SaneEconomy instance;
	private final EconomyManager economyManager = new EconomyManager();

	@Override
	public void onEnable() {
		instance = this;
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	public static SaneEconomy getInstance() {
		return instance;
	}

	public EconomyManager getEconomyManager() {
		return economyManager;
	}
}

// Stand-in for daboross' SkyWars plug-in's main class: scores and ranks from the SkyWars section of standin.yml.
package net.daboross.bukkitdev.skywars;

import org.bukkit.plugin.java.JavaPlugin;

public class SkyWarsPlugin extends JavaPlugin {
	private final SkyPlayers players = new SkyPlayers();

	public SkyPlayers getPlayers() {
		return players;
	}
}

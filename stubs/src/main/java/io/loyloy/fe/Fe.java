// Stand-in for the Fe plug-in's main class: accounts from the Fe section of standin.yml.
package io.loyloy.fe;

import org.bukkit.plugin.java.JavaPlugin;

public class Fe extends JavaPlugin {
	private final API api = new API();

	public API getAPI() {
		return api;
	}
}

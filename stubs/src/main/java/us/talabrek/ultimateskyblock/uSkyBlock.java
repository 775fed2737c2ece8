// Stand-in for the uSkyBlock plug-in's main class: islands from the uSkyBlock section of standin.yml.
package us.talabrek.ultimateskyblock;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandIns;
import us.talabrek.ultimateskyblock.island.IslandInfo;

public class uSkyBlock extends JavaPlugin {
	// Null for a player with no island.
	public IslandInfo getIslandInfo(Player player) {
		ConfigurationSection data = StandIns.player("uSkyBlock", player);
		return data == null ? null : new IslandInfo(StandIns.doubleOf(data, "level"));
	}
}

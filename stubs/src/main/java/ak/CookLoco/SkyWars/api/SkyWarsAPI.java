// Stand-in for CookLoco's SkyWars plug-in's API: players from the SkyWars section of standin.yml.
package ak.CookLoco.SkyWars.api;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import ak.CookLoco.SkyWars.player.SkyPlayer;
import standin.StandIns;

public class SkyWarsAPI {
	// Null for a player with no entry.
	public static SkyPlayer getSkyPlayer(Player player) {
		ConfigurationSection data = StandIns.player("SkyWars", player);
		return data == null ? null : new SkyPlayer(data);
	}
}

// Stand-in for the Eggwars plug-in's API: one player's record.
package me.wazup.eggwars;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import standin.StandIns;

public class PlayerData {
	public int wins, kills, deaths;
	private final int coins;

	PlayerData(ConfigurationSection data) {
		wins = StandIns.intOf(data, "wins");
		kills = StandIns.intOf(data, "kills");
		deaths = StandIns.intOf(data, "deaths");
		coins = StandIns.intOf(data, "coins");
	}

	public int getCoins(Player player) {
		return coins;
	}
}

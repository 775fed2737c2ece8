// Stand-in for wazup's Skywars plug-in's API: one player's record.
package me.wazup.skywars;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import standin.StandIns;

public class PlayerData {
	public int wins, kills, deaths, blocks_broken, blocks_placed;
	private final int coins;

	PlayerData(ConfigurationSection data) {
		wins = StandIns.intOf(data, "wins");
		kills = StandIns.intOf(data, "kills");
		deaths = StandIns.intOf(data, "deaths");
		blocks_broken = StandIns.intOf(data, "blocksbroken");
		blocks_placed = StandIns.intOf(data, "blocksplaced");
		coins = StandIns.intOf(data, "coins");
	}

	public int getCoins(Player player) {
		return coins;
	}
}

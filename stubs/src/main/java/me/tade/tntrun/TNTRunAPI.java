// Stand-in for the TNTRun plug-in's API: a player's stats from the TNTRun section of standin.yml.
package me.tade.tntrun;

import org.bukkit.entity.Player;

import me.tade.tntrun.utils.MySQL;
import standin.StandIns;

public class TNTRunAPI {
	public static int getStats(Player player, MySQL.StatsType type) {
		String key;
		switch (type) {
		case VICTORIES: key = "wins"; break;
		case LOSES: key = "losses"; break;
		case PLAYED: key = "games"; break;
		default: key = "blocksdestroyed"; break;
		}
		return StandIns.intOf(StandIns.player("TNTRun", player), key);
	}
}

/*
 * Reports a player's island points or level from the IslandWorld plugin as text. A player without
 * an island gets "0", while a null player or any other stat name gets null.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

import pl.islandworld.IslandWorld;
import pl.islandworld.entity.SimpleIsland;

public class IslandWorld_Stats extends StatsHook {

	public IslandWorld_Stats() {
		// The list holds the two stat names that onStatsRequest answers.
		super("IslandWorld", false, "IslandWorld", Arrays.asList("points", "level")
		);
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		if (player == null) {
			return null;
		}
		// stats must not be null, since equals is called on it.
		if(stats.equals("points")){
			SimpleIsland island = IslandWorld.getInstance().getPlayerIsland(player);
			if(island != null)
				return String.valueOf(island.getPoints());
			else
				return "0";
		}else if(stats.equals("level")){
			SimpleIsland island = IslandWorld.getInstance().getPlayerIsland(player);
			if(island != null)
				return String.valueOf(island.getLevel());
			else
				return "0";
		}

		return null;
	}

	@Override
	public String getIdentifier() {
		// This identifier is lowercase, unlike the "IslandWorld" names passed to the constructor.
		return "islandworld";
	}

}

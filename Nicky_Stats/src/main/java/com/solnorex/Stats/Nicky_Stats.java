package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import io.loyloy.nicky.Nick;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class Nicky_Stats extends StatsHook {

	public Nicky_Stats() {
		super("Nicky", false, "Nicky", Arrays.asList("nick"));
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		if (player == null) {
			return null;
		}
		if (stats.equals("nick")) {
			String value = new Nick(player).get();
			// A player without a nickname has no value to store.
			if (value == null) {
				return null;
			}
			// The section-sign colour codes are rewritten in their '&' form.
			return value.replaceAll("\u00a7", "&");
		}

		// Stat names other than "nick" yield null.
		return null;
	}

	@Override
	public String getIdentifier() {
		return "nicky";
	}

}

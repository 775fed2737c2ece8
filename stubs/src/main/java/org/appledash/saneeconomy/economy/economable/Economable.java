// Stand-in for the SaneEconomy plug-in's API: something that can hold a balance, here a player.
package org.appledash.saneeconomy.economy.economable;

import org.bukkit.entity.Player;

public class Economable {
	private final String name;

	private Economable(String name) {
		this.name = name;
	}

	public static Economable wrap(Player player) {
		return new Economable(player.getName());
	}

	// The stand-in's own: the name the EconomyManager looks up.
	public String getName() {
		return name;
	}
}

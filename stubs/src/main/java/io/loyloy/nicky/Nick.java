// Stand-in for the Nicky plug-in's API: nicknames from the Nicky section of standin.yml.
package io.loyloy.nicky;

import org.bukkit.entity.Player;

import standin.StandIns;

public class Nick {
	private final Player player;

	public Nick(Player player) {
		this.player = player;
	}

	// With § colour codes; null when the player has none.
	public String get() {
		return StandIns.colour(StandIns.textOf(StandIns.player("Nicky", player), "nick"));
	}
}

// Stand-in for the PlayerPoints plug-in's API: looks up a player's points.
package org.black_ixx.playerpoints;

import java.util.UUID;

import standin.StandIns;

public class PlayerPointsAPI {
	PlayerPointsAPI() {
	}

	public int look(UUID player) {
		return StandIns.intOf(StandIns.player("PlayerPoints", player), "value");
	}
}

// Stand-in for the PvP1vs1 plug-in's API: wins and losses from the 1vs1 section of standin.yml.
package com.gmail.Orscrider.PvP1vs1.persistence;

import java.util.UUID;

import standin.StandIns;

public class DBConnectionController {
	private static final DBConnectionController INSTANCE = new DBConnectionController();

	private DBConnectionController() {
	}

	// Null until the 1vs1 plug-in is enabled.
	public static DBConnectionController getInstance() {
		return StandIns.enabled("1vs1") ? INSTANCE : null;
	}

	public int getPlayerWins(String uuid) {
		return StandIns.intOf(StandIns.player("1vs1", UUID.fromString(uuid)), "wins");
	}

	public int getPlayerLosses(String uuid) {
		return StandIns.intOf(StandIns.player("1vs1", UUID.fromString(uuid)), "losses");
	}
}

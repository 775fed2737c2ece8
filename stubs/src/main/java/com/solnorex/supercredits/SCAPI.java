// Stand-in for the SuperCredits plug-in's API: credits from the SuperCredits section of standin.yml.
package com.solnorex.supercredits;

import org.bukkit.entity.Player;

import standin.StandIns;

public class SCAPI {
	public static int getLocalValue(Player player) {
		return StandIns.intOf(StandIns.player("SuperCredits", player), "value");
	}
}

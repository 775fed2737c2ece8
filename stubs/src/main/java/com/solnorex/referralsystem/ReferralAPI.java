// Stand-in for the ReferralSystem plug-in's API: points and referrals from the ReferralSystem section of standin.yml.
package com.solnorex.referralsystem;

import org.bukkit.entity.Player;

import standin.StandIns;

public class ReferralAPI {
	public static int getPoints(Player player) {
		return StandIns.intOf(StandIns.player("ReferralSystem", player), "points");
	}

	public static int getReferral(Player player) {
		return StandIns.intOf(StandIns.player("ReferralSystem", player), "referrals");
	}
}

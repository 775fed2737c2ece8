/*
 * Exposes a player's referral points and referral count as stats by reading them from ReferralAPI.
 */
package com.solnorex.Stats;

import com.solnorex.referralsystem.ReferralAPI;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class ReferralSystem_Stats extends StatsHook{
	public ReferralSystem_Stats() {
		// The two listed keys are exactly the names onStatsRequest matches.
		super("ReferralSystem",false,"ReferralSystem",Arrays.asList("points","referrals"));
	}

	@Override
	public String onStatsRequest(Player player, String stats){
		// A missing player gives an empty string, not a number.
		if(player==null) return "";

		// Any other key returns the text "null", not a Java null.
		if(stats.equals("points"))
			return String.valueOf(ReferralAPI.getPoints(player)) ;
		else
		if(stats.equals("referrals"))
			return String.valueOf(ReferralAPI.getReferral(player)) ;
		else

		return "null";
	}

	@Override
	public String getIdentifier() {
		return "referralsystem";
	}
}

/*
 * Reads a player's VotingPlugin vote totals and points and returns them as strings through the
 * StatsHook base class. The constructor passes the five stat keys to the base class, and
 * onStatsRequest maps each key to the matching user value.
 */
package com.solnorex.Stats;

import com.Ben12345rocks.VotingPlugin.Objects.User;
import com.Ben12345rocks.VotingPlugin.UserManager.UserManager;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class VotingPlugin_Stats extends StatsHook {

    public VotingPlugin_Stats() {
        super("VotingPlugin", false, "VotingPlugin", Arrays.asList("total-all", "total-month", "total-week", "total-daily", "points"));
    }

    @Override
    public String onStatsRequest(Player player, String stats) {
        // A missing player gives an empty string, which stays distinct from the null returned for
        // unknown keys.
        if (player == null) {
            return "";
        }

        final User user = UserManager.getInstance().getVotingPluginUser(player);

        if (stats.equals("total-all")) {
            return String.valueOf(user.getAllTimeTotal());
        }
        if (stats.equals("total-month")) {
            return String.valueOf(user.getMonthTotal());
        }
        if (stats.equals("total-week")) {
            return String.valueOf(user.getWeeklyTotal());
        }
        if (stats.equals("total-daily")) {
            return String.valueOf(user.getDailyTotal());
        }
        if (stats.equals("points")) {
            return String.valueOf(user.getPoints());
        }

        // Any key outside the five listed lands here; equals makes matching case-sensitive, so
        // "Points" returns null.
        return null;
    }

    @Override
    public String getIdentifier() {
        return "votingplugin";
    }
}

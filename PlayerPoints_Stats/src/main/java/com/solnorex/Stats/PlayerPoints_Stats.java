/*
 * Reports a player's PlayerPoints balance as a stat, registering one variable, "value", with the
 * StatsHook base and answering requests for it through the PlayerPoints plugin API.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerPoints_Stats  extends StatsHook
{


    public PlayerPoints_Stats() {
        super	(
                "PlayerPoints" , //Name
                false,
                "Playerpoints", //Category
                Arrays.asList("value") //vars
        );
    }


    @Override
    public String onStatsRequest(Player p, String params) {

        // With no player there is no balance to look up, so an empty string is returned.
        if (p == null) {
            return "";
        }

        // Parameters other than "value" return the literal text "null".
        String result = "null";
        if(params.equals("value"))
        {
        	PlayerPoints playerPoints = (PlayerPoints) Bukkit.getPluginManager().getPlugin("PlayerPoints");
        	// Without the PlayerPoints plugin loaded, the balance reads as zero.
        	if (playerPoints == null) {
        		return "0";
        	}
        	int points = playerPoints.getAPI().look(p.getUniqueId());
        	result = String.valueOf(points);
        }
        
        
        return result;


    }


    @Override
    public String getIdentifier() {
        return "playerpoints";
    }
}

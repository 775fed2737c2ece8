/*
 * Publishes a player's local SuperCredits value through the StatsHook base, which is given the
 * single key "value" here and whose requests are answered below.
 */
package com.solnorex.Stats;

import com.solnorex.supercredits.SCAPI;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class SuperCredits_Stats extends StatsHook{

    public SuperCredits_Stats(){
        super("SuperCredits",false,"SuperCredits", Arrays.asList("value"));
    }

    @Override
    public String onStatsRequest(Player p, String s) {

        if(p == null){
            return "";
        }
        if(s.equals("value")){
            return String.valueOf(SCAPI.getLocalValue(p));
        }
        // Unknown keys return the text "null", unlike the empty string used for a null player.
        return "null";
    }

    @Override
    public String getIdentifier() {
        return "supercredits";
    }


}

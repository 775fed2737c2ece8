/*
 * Serves player vote stats from VoteAPI: "lastvote" gives the last vote time as text, "vote" gives
 * the vote total, and other keys give "null".
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;
import com.swifteh.GAL.VoteAPI;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class GAListener_Stats extends StatsHook{

	public GAListener_Stats() {
		super("GAListener", false, "GAListener", Arrays.asList("lastvote","vote"));
	}

	@SuppressWarnings("static-access")
	@Override
	public String onStatsRequest(Player p, String stats) {
        // A null player gives an empty string, not the "null" text.
        if (p == null) {
            return "";
        }

        if (stats.equals("lastvote")) {
			// Players with no votes get "null" instead of a formatted time.
			if(VoteAPI.getVoteTotal(p)<=0) {
				return "null";
			}else {
				long tm = VoteAPI.getLastVoteTime(p);
				Date date = new Date(tm);
				// Formats in the JVM default time zone, with 24-hour HH.
				SimpleDateFormat   dateFormatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
				String data = dateFormatter.format(date);
				return String.valueOf(data);
			}

        }
        
        if (stats.equals("vote")){
			return String.valueOf(VoteAPI.getVoteTotal(p));
        }


        return "null";	
	}

	@Override
	public String getIdentifier() {
		return "galistener";
	}

}

/*
 * Answers stat requests for a player by reading values from the OnTime plugin and returning them
 * as strings. The constructor passes the superclass a fixed list of stat keys. onStatsRequest maps
 * each of those keys either to a DataIO lookup by player name or, for the world, to a Players
 * lookup. Lookups at -1 or below become an empty string for the two "last" keys and "0" for the
 * counters, while a null player or an unlisted key gives null.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import me.edge209.OnTime.DataIO;
import me.edge209.OnTime.OnTimeAPI;
import me.edge209.OnTime.PlayerData;
import me.edge209.OnTime.Players;

import org.bukkit.entity.Player;

public class OnTime_Stats extends StatsHook{
    

	public OnTime_Stats()
	{
	    
	    // The twelve keys listed here are exactly the ones onStatsRequest handles, so adding a key
	    // needs a matching branch there, or requests for it return null.
	    super("OnTime", false, "OnTime",  
	            Arrays.asList("lastlogin", "lastvote", "lastworld", "monthplay",
	                    "monthvotes",  "points",
	                        "todayplay", "todayvotes",
	                        "totalplay", "totalvotes",
	                        "weekplay", "weekvotes"));
	}
	
	@Override
	public String onStatsRequest(Player p, String s){       
        // This check must come before any lookup, since every branch reads p.getName() or passes p
        // directly.
        if (p == null)
        {
            return null;
        }
        else
        {
           if(s.equals("lastlogin"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.LASTLOGIN);
               // A value at or below -1 is treated as no data, so -1 gives "" while 0 still gives
               // "0"; the lastvote branch follows the same rule.
               if(value<=-1L)return "";
               else return String.valueOf(value);
           }
           else if(s.equals("lastvote"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.LASTVOTE);
               if(value<=-1L)return "";
               else return String.valueOf(value);
           }
           else if(s.equals("lastworld"))
           {
               PlayerData ondata = Players.getData(p);
               // A missing PlayerData returns the four-letter text "null" here, not a null
               // reference.
               if(ondata==null)return "null";
               else return String.valueOf(ondata.lastWorld);
           }
           else if(s.equals("monthplay"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.MONTHPLAY);
               // Every counter branch from here on falls back to "0" for -1 or below, so callers
               // get a number rather than empty text.
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           else if(s.equals("monthvotes"))
           {
             long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.MONTHVOTE);
             if(value<=-1L)return "0";
             else return String.valueOf(value);
           }
           else if(s.equals("points"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.TOTALPOINT);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           
           else if(s.equals("todayplay"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.TODAYPLAY);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           
           else if(s.equals("todayvotes"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.TODAYVOTE);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           } 
           
           else if(s.equals("totalplay"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.TOTALPLAY);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           
           else if(s.equals("totalvotes"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.TOTALVOTE);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           
           else if(s.equals("weekplay"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.WEEKPLAY);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           
           else if(s.equals("weekvotes"))
           {
               long value = DataIO.getPlayerTimeData(p.getName(), OnTimeAPI.data.WEEKVOTE);
               if(value<=-1L)return "0";
               else return String.valueOf(value);
           }
           
           else
           {     
                // Matching uses equals, so it is case-sensitive: a key such as "LastLogin" lands
                // here and returns null.
                return null;
           }
           
           
      }      
      
    }

    @Override
    public String getIdentifier() {
        // This identifier is lowercase, unlike the "OnTime" strings passed to the superclass
        // constructor.
        return "ontime";
    }

}

/*
 * Answers stat requests backed by the Essentials plugin: "homes" gives the player's home names as
 * a bracketed comma-separated list, "nick" gives their nickname with colour codes rewritten, and a
 * null player or any other key gives null.
 */
package com.solnorex.Stats;

import com.earth2me.essentials.Essentials;
import com.solnorex.superstats.StatsHook;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Essentials_Stats extends StatsHook{

	public Essentials_Stats() {
		super("Essentials", false, "Essentials", Arrays.asList("homes","nick"));
		
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		if (player == null) {
            return null;
        }
		 if ( stats.equals("homes")) {
			 
	            Essentials essentials = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
	          
	            List<String> homes = 	essentials.getUser(player).getHomes();
	            String homesString = "[";
	            
	            for (String s : homes) {
	            	homesString+=s+" ";
				}
	            homesString = homesString.trim();
	            homesString+="]";
	            // Trimming first drops the trailing space, so homes a and b become "[a b]" and
	            // then "[a,b]"; no homes gives "[]".
	            homesString = homesString.replaceAll(" ", ",");
	            return homesString;
	     
		 }else if ( stats.equals("nick")) { 
			 Essentials essentials = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
			 String value=   essentials.getUser(player).getNickname();
			 // Concatenation turns a null nickname into the text "null", and each section sign
			 // becomes "&".
			 value = (value+"").replaceAll("\u00a7", "&");
			 return value;
		       
		  }
		
		return  null;
	}

	@Override
	public String getIdentifier() {
		return "essentials";
	}

	

}

/*
 * Answers stat requests by looking up the SkyWars plugin on each call and reading the given
 * player's score or rank from its player records.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import net.daboross.bukkitdev.skywars.SkyWarsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SkyWars_Stats  extends StatsHook{

	public SkyWars_Stats() {
		// The two keys listed here are the only ones onStatsRequest answers.
		super("SkyWars", false, "SkyWars",Arrays.asList("score","rank"));
	}

	@Override
	public String onStatsRequest(Player pl, String stats) {
		
		if (pl == null) { return ""; }
		SkyWarsPlugin skywars = (SkyWarsPlugin) Bukkit.getPluginManager().getPlugin("SkyWars");
		
		if(skywars==null)return "";
		
		if(stats.equals("score")) {
			
			// A player with no SkyWars record gets "0" rather than an empty string.
			if(skywars.getPlayers().getPlayer(pl)!=null)return String.valueOf(skywars.getPlayers().getPlayer(pl).getScore());
			else    return "0";
			
		}else if(stats.equals("rank")){
			
			if(skywars.getPlayers().getPlayer(pl)!=null)return String.valueOf(skywars.getPlayers().getPlayer(pl).getRank());
			else    return "0";
		}
			
		// Unknown keys return the text "null", unlike the empty string for a missing player or
		// plugin.
		return "null";
	}

	@Override
	public String getIdentifier() {

		return "skywars";
	}
	
}

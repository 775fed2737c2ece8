/*
 * Exposes NeoSkyWars per-player statistics through a StatsHook: the constructor registers six stat
 * keys, and each request maps a key to the matching Stats getter and returns its value as text.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import net.iz44kpvp.neoskywars.player.storage.Stats;

import org.bukkit.entity.Player;

public class NeoSkyWars_Stats  extends StatsHook
{

	public NeoSkyWars_Stats() {
		// This list names exactly the paths onStatsRequest answers.
		super("NeoSkyWars", false, "NeoSkyWars", Arrays.asList("souls","games","wins","kills","deaths","coins"));
	}

	@Override
	public String onStatsRequest(Player player, String path) 
	{
		if(player == null)return null;
				
		if(path.equals("souls"))return String.valueOf(Stats.getSouls(player));
		else if(path.equals("games"))return String.valueOf(Stats.getGames(player));
		else if(path.equals("wins"))return String.valueOf(Stats.getWins(player));
		else if(path.equals("kills"))return String.valueOf(Stats.getKills(player));
		else if(path.equals("deaths"))return String.valueOf(Stats.getDeaths(player));
		else if(path.equals("coins"))return String.valueOf(Stats.getCoins(player));		
		
		// Unknown paths return null, including keys in another case, since equals is
		// case-sensitive.
		return null;
	}

	@SuppressWarnings("all")
	@Override
	public String getIdentifier() {
		return "neoskywars";
	}
}

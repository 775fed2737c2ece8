/*
 * Answers PlaceholderAPI requests for leaderboard entries. It parses the identifier into a stat, a
 * rank and an optional server name, then asks SuperStats' data store for that top entry. A _name_
 * identifier returns the entry's name field and a _value_ identifier returns its value field. Any
 * other identifier, or an empty result, gives null.
 */
package com.solnorex.superstats;

import java.util.Map;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderAPITop extends EZPlaceholderHook {
	
	public PlaceholderAPITop(SuperStats superStats, String identifier) {
		super(superStats, identifier);
	}

	// identifiers look like <stat>_name_<n> or <server>_<stat>_name_<n> (same with _value_)
	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		// For example, "kills_name_1" queries ("<kills>","1"), and "lobby_kills_value_3" queries
		// ("<kills>","3","lobby").
		if(identifier.contains("_name_")) {
			String[] parts = identifier.split("_name_");

			// A remaining underscore marks a server prefix; only the first two
			// underscore-separated words are used, as server and stat.
			if(parts[0].trim().contains("_")) {
				String server = parts[0].trim().split("_")[0];
				String stat = parts[0].trim().split("_")[1];
				String num=parts[1].trim();

				Map<String,String> data = SuperStats.getInstance().data.getDataTop("<"+stat+">",num,server);
				// An empty map falls through, so an identifier containing both markers may still
				// be answered by the _value_ branch below.
				if(!data.isEmpty()) {
					return data.get("name");
				}
			}else {
				String stat = parts[0].trim();
				String num=parts[1].trim();
				Map<String,String> data = SuperStats.getInstance().data.getDataTop("<"+stat+">",num);
				if(!data.isEmpty()) {
					return data.get("name");
				}
			}
		}
		if(identifier.contains("_value_")){
			String[] parts = identifier.split("_value_");
			if(parts[0].trim().contains("_")) {
				String server = parts[0].trim().split("_")[0];
				String stat = parts[0].trim().split("_")[1];
				String num=parts[1].trim();
				Map<String,String> data = SuperStats.getInstance().data.getDataTop("<"+stat+">",num,server);
				if(!data.isEmpty()) {
					return data.get("value");
				}
			}else {
			String stat = parts[0].trim();	
			String num=parts[1].trim();
			Map<String,String> data = SuperStats.getInstance().data.getDataTop("<"+stat+">",num);
			if(!data.isEmpty()) {
			return data.get("value");	
			}
			}
		}
		
		return null;
	}
	
	
}

// Stand-in for the OnTime plug-in's API: time and vote data from the OnTime section of standin.yml.
package me.edge209.OnTime;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class DataIO {
	// -1 when the player or the value is missing.
	public static long getPlayerTimeData(String player, OnTimeAPI.data which) {
		ConfigurationSection data = StandIns.player("OnTime", player);
		return data == null || !data.contains(which.key) ? -1L : StandIns.longOf(data, which.key);
	}
}

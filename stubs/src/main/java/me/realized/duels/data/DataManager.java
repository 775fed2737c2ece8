// Stand-in for the Duels plug-in's API: the users it keeps data for.
package me.realized.duels.data;

import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class DataManager {
	// Null for a player with no data; create is not used by the stand-in.
	public UserData getUser(UUID player, boolean create) {
		ConfigurationSection data = StandIns.player("Duels", player);
		return data == null ? null : new UserData(data);
	}
}

// Stand-in for the Essentials plug-in's API: a player's homes and nickname.
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class User {
	private final ConfigurationSection data;

	User(ConfigurationSection data) {
		this.data = data;
	}

	public List<String> getHomes() {
		return data == null ? new ArrayList<String>() : new ArrayList<String>(data.getStringList("homes"));
	}

	// With § colour codes; null when the player has none.
	public String getNickname() {
		return StandIns.colour(StandIns.textOf(data, "nick"));
	}
}

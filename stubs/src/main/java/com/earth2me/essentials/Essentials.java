// Stand-in for the Essentials plug-in's main class: users from the Essentials section of standin.yml.
package com.earth2me.essentials;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import standin.StandIns;

public class Essentials extends JavaPlugin {
	// Every online player is a user; one with no entry has no homes and no nickname.
	public User getUser(Player player) {
		return new User(StandIns.player("Essentials", player));
	}
}

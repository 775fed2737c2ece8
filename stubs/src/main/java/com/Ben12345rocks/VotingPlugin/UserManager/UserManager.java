// Stand-in for the VotingPlugin plug-in's API: users from the VotingPlugin section of standin.yml.
package com.Ben12345rocks.VotingPlugin.UserManager;

import org.bukkit.entity.Player;

import com.Ben12345rocks.VotingPlugin.Objects.User;

import standin.StandIns;

public class UserManager {
	private static final UserManager INSTANCE = new UserManager();

	private UserManager() {
	}

	// Null until the VotingPlugin plug-in is enabled.
	public static UserManager getInstance() {
		return StandIns.enabled("VotingPlugin") ? INSTANCE : null;
	}

	// Every player is a user; one with no entry has all totals 0.
	public User getVotingPluginUser(Player player) {
		return new User(StandIns.player("VotingPlugin", player));
	}
}

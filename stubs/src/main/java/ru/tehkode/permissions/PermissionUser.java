// Stand-in for the PermissionsEx plug-in's API: a user's prefix and suffix, the same in every world.
package ru.tehkode.permissions;

import org.bukkit.configuration.ConfigurationSection;

import standin.StandIns;

public class PermissionUser {
	private final ConfigurationSection data;

	public PermissionUser(ConfigurationSection data) {
		this.data = data;
	}

	public String getPrefix(String world) {
		return StandIns.textOf(data, "prefix");
	}

	public String getSuffix(String world) {
		return StandIns.textOf(data, "suffix");
	}
}

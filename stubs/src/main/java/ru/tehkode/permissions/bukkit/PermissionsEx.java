// Stand-in for the PermissionsEx plug-in's API: users from the PermissionsEx section of standin.yml.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import standin.StandIns;

public class PermissionsEx {
	// Every player is a user; one with no entry has no prefix and no suffix.
	public static PermissionUser getUser(Player player) {
		return new PermissionUser(StandIns.player("PermissionsEx", player));
	}
}

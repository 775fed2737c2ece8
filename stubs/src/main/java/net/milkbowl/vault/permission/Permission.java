// Stand-in for the Vault plug-in's API: the permission service.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public interface Permission {
	String getPrimaryGroup(Player player);
}

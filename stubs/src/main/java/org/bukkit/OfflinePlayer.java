// Stand-in for the Bukkit API (org.bukkit): a player, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer
{
	String getName();

	UUID getUniqueId();

	boolean isOp();

	void setOp(boolean op);

	boolean isOnline();

	// The online player, or null.
	Player getPlayer();
}

// Stand-in for the Bukkit API (org.bukkit): a player on the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends OfflinePlayer, HumanEntity, CommandSender
{
	// Says text in chat; a text that begins with / runs that command as this player.
	void chat(String text);

	void playSound(Location location, Sound sound, float volume, float pitch);
}

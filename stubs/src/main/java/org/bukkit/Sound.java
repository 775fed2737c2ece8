// Stand-in for the Bukkit API (org.bukkit): the sounds a player can be played (only those called).
package org.bukkit;

public enum Sound
{
	BLOCK_CHEST_OPEN
}

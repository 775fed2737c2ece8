// Stand-in for the Bukkit API (org.bukkit): a thing in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity
{
	String getName();

	Location getLocation();

	World getWorld();
}

// Stand-in for the Bukkit API (org.bukkit): item and block kinds with their legacy numeric ids (a few).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum Material
{
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), CHEST(54), STAINED_GLASS_PANE(160),
	DIAMOND(264), DIAMOND_SWORD(276), DIAMOND_HELMET(310), PAPER(339), BOOK(340), EMERALD(388), SKULL_ITEM(397);

	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
	private final int id;

	static
	{
		for(Material m : values())
		{
			BY_ID.put(m.id, m);
		}
	}

	Material(int id)
	{
		this.id = id;
	}

	// The material of a legacy id, or null.
	public static Material getMaterial(int id)
	{
		return BY_ID.get(id);
	}
}

// Stand-in for the Bukkit API (org.bukkit): an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta
{
	private String displayName;
	private List<String> lore;

	public ItemMeta()
	{
	}

	public ItemMeta(ItemMeta other)
	{
		displayName = other.displayName;
		lore = other.lore == null ? null : new ArrayList<String>(other.lore);
	}

	public boolean hasDisplayName()
	{
		return displayName != null && !displayName.isEmpty();
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	// A copy of the lore, or null.
	public List<String> getLore()
	{
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore)
	{
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}
}

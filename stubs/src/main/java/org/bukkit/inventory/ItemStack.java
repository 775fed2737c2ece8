// Stand-in for the Bukkit API (org.bukkit): a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage)
	{
		if(type == null)
		{
			throw new IllegalArgumentException("material cannot be null");
		}
		this.type = type;
		this.durability = damage;
	}

	public Material getType()
	{
		return type;
	}

	public short getDurability()
	{
		return durability;
	}

	// A copy of the meta; changes count only after setItemMeta.
	public ItemMeta getItemMeta()
	{
		return meta == null ? new ItemMeta() : new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = meta == null ? null : new ItemMeta(meta);
		return true;
	}
}

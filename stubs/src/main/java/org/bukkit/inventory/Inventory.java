// Stand-in for the Bukkit API (org.bukkit): a titled set of item slots.
package org.bukkit.inventory;

public class Inventory
{
	private final String title;
	private final ItemStack[] items;

	/**
	 * The holder argument is dropped, while Bukkit's Inventory keeps it for getHolder.
	 */
	public Inventory(InventoryHolder holder, int size, String title)
	{
		if(size < 9 || size > 54 || size % 9 != 0)
		{
			throw new IllegalArgumentException("inventory size must be a multiple of 9 from 9 to 54, not " + size);
		}
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName()
	{
		return title;
	}

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}

	public void clear()
	{
		for(int i = 0; i < items.length; i++)
		{
			items[i] = null;
		}
	}
}

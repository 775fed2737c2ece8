// Stand-in for the Bukkit API (org.bukkit): a human, who can have an inventory open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity extends LivingEntity
{
	void openInventory(Inventory inventory);

	void closeInventory();
}

// Stand-in for the Bukkit API (org.bukkit): an entity that lives and can be killed.
package org.bukkit.entity;

public interface LivingEntity extends Entity
{
	// The player who killed it last, or null.
	Player getKiller();
}

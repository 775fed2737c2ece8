// Stand-in for the Bukkit API (org.bukkit): the server, as plug-ins call it.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only a few of the methods that Bukkit's Server interface has.
 */
public interface Server
{
	String getBukkitVersion();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayerExact(String name);

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	Logger getLogger();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	int broadcastMessage(String message);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}

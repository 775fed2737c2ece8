// Stand-in for the Bukkit API (org.bukkit): static access to the one server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit
{
	private static Server server;

	private Bukkit()
	{
	}

	public static Server getServer()
	{
		return server;
	}

	public static void setServer(Server server)
	{
		if(Bukkit.server != null)
		{
			throw new UnsupportedOperationException("the server is set already");
		}
		// Bukkit also logs the server's name and versions when it is set; this stub only stores
		// it.
		Bukkit.server = server;
	}

	public static String getBukkitVersion()
	{
		return server.getBukkitVersion();
	}

	public static Player getPlayerExact(String name)
	{
		return server.getPlayerExact(name);
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static ServicesManager getServicesManager()
	{
		return server.getServicesManager();
	}

	public static ConsoleCommandSender getConsoleSender()
	{
		return server.getConsoleSender();
	}

	public static Logger getLogger()
	{
		return server.getLogger();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		return server.dispatchCommand(sender, commandLine);
	}

	public static int broadcastMessage(String message)
	{
		return server.broadcastMessage(message);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		return server.createInventory(owner, size, title);
	}
}

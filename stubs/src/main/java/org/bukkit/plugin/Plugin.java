// Stand-in for the Bukkit API (org.bukkit): a plug-in as the server sees it.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin
{
	String getName();

	boolean isEnabled();

	File getDataFolder();

	Server getServer();

	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}

// Stand-in for the Bukkit API (org.bukkit): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	private PluginDescriptionFile description;
	private File dataFolder;
	private volatile boolean enabled;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

	public JavaPlugin()
	{
	}

	// Called by the server once, after construction and before onEnable.
	public final void init(PluginDescriptionFile description, File dataFolder)
	{
		this.description = description;
		this.dataFolder = dataFolder;
		for(String name : description.getCommands().keySet())
		{
			commands.put(name.toLowerCase(), new PluginCommand(name, this));
		}
	}

	@Override
	public void onEnable()
	{
	}

	@Override
	public void onDisable()
	{
	}

	@Override
	public String getName()
	{
		return description.getName();
	}

	@Override
	public Server getServer()
	{
		return Bukkit.getServer();
	}

	@Override
	public File getDataFolder()
	{
		return dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	// A command declared in this plug-in's plugin.yml, or null.
	public PluginCommand getCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	// Called by the plug-in manager.
	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	@Override
	public String toString()
	{
		return description == null ? super.toString() : description.getName() + " v" + description.getVersion();
	}
}

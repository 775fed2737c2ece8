// Stand-in for the Bukkit API (org.bukkit): a plug-in's name, version and main class from plugin.yml.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginDescriptionFile
{
	private final String name, version, main;
	private final Map<String, Map<String, Object>> commands;
	private final Map<String, Boolean> permissions;

	public PluginDescriptionFile(String name, String version, String main)
	{
		this(name, version, main, new LinkedHashMap<String, Map<String, Object>>(), new LinkedHashMap<String, Boolean>());
	}

	// commands: name -> its plugin.yml entry; permissions: name -> true where its default is true
	public PluginDescriptionFile(String name, String version, String main, Map<String, Map<String, Object>> commands, Map<String, Boolean> permissions)
	{
		this.name = name;
		this.version = version;
		this.main = main;
		this.commands = commands;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return version;
	}

	public String getMain()
	{
		return main;
	}

	public Map<String, Map<String, Object>> getCommands()
	{
		return commands;
	}

	public Map<String, Boolean> getPermissionDefaults()
	{
		return permissions;
	}
}

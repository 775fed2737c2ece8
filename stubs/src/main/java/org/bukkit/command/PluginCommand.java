// Stand-in for the Bukkit API (org.bukkit): a command declared in a plug-in's plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command
{
	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner)
	{
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public Plugin getPlugin()
	{
		return owner;
	}

	// Runs the executor; false when the owner is disabled or no executor is set.
	@Override
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		if(!owner.isEnabled() || executor == null)
		{
			return false;
		}
		return executor.onCommand(sender, this, label, args);
	}
}

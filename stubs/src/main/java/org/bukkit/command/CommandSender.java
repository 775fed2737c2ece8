// Stand-in for the Bukkit API (org.bukkit): whoever runs a command.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	boolean hasPermission(String permission);

	boolean isOp();

	String getName();
}

/*
 * Handles the reload command. A player with superstats.admin has the config, stats menu, items and
 * messages reloaded, the shared strings rebuilt and a confirmation sent, while console senders and
 * players without the permission get a refusal.
 */
package com.solnorex.superstats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandReload implements CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)){
			// Unlike the other replies, this text is sent without the prefix or color translation.
			sender.sendMessage(AllString.no_console);
			return true;
		}
		Player player = (Player) sender;
		if(player.hasPermission("superstats.admin")){
			SuperStats.getInstance().iniConfig();
			SuperStats.getInstance().iniStatsmenu();
			SuperStats.getInstance().loadItems();
			SuperStats.getInstance().loadMessages();
			// LoadString runs after loadMessages, so the shared strings are read only once the
			// messages have been loaded again.
			AllString.LoadString(SuperStats.getInstance());
			sender.sendMessage(CoreUtils.rColor(AllString.prefix + AllString.config_loaded));
		}else{
			sender.sendMessage(CoreUtils.rColor(AllString.prefix + AllString.no_permission));
		}

		return true;
	}

}

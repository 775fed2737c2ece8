/*
 * Opens the stats menu for a player holding superstats.use. With no argument it shows the sender's
 * own stats, and with a name it finds that online player and opens their stats for the sender. The
 * console is refused.
 */
package com.solnorex.superstats;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandStats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,	String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(AllString.prefix+AllString.no_console);
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission("superstats.use")){
			sender.sendMessage(CoreUtils.rColor(AllString.prefix + AllString.no_permission));
			return true;
		}



		if(args.length>0){
			// getPlayerExact matches only the full name of an online player, so offline or partial
			// names lead to the error message below.
			Player other = Bukkit.getPlayerExact(args[0]);

			if(other==null){
				sender.sendMessage(CoreUtils.rColor(AllString.prefix + AllString.error_command_stats));
				return true;
			}
			menuStats.open(player,other);
			return true;
		}

		menuStats.open(player);
		return true;
	} 
}

/*
 * Parses one configured command line into a type and a text, then runs it on request. The
 * constructor strips a known prefix (player:, op:, broadcast:, tell:, console:) and records the
 * type. Lines with no prefix or an unknown one run from the console. execute dispatches on the
 * type: it replaces <player> in commands, and applies full variables plus color codes to messages.
 */
package com.solnorex.superstats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ItemCommand {
	private Type commandtype;
	private String command;
	private Player player;
	
public ItemCommand(Player player,String cmd) {
	
	this.player=player;
	String pcommand = cmd.trim(); 
	this.commandtype=Type.CONSOLE;
	if(pcommand.startsWith("player:")) {
		command=pcommand.substring("player:".length());
		commandtype=Type.PLAYER;
	}else if(pcommand.startsWith("op:")) {
		command=pcommand.substring("op:".length());
		commandtype=Type.OP;
	}else if(pcommand.startsWith("broadcast:")) {
		command=pcommand.substring("broadcast:".length());
		commandtype=Type.BROADCAST;
	}else if(pcommand.startsWith("tell:")) {
		command=pcommand.substring("tell:".length());
		commandtype=Type.TELL;
	}else if(pcommand.startsWith("console:")) {
		command=pcommand.substring("console:".length());
		commandtype=Type.CONSOLE;
	}else {
		// Only a colon in the first word names a type, so "give <player> minecraft:stone" runs as it is.
		if(pcommand.split(" ")[0].contains(":")) {
			// Everything before the first colon is taken as the type, so "foo:say hi" sends the
			// warning to the player and then runs "say hi" from the console.
			String type= pcommand.split(":")[0];
			command=pcommand.substring(type.length()+1);
			commandtype=Type.CONSOLE;
			player.sendMessage("The type of command "+type+" is not valid please contact the administrator.");
		}else {
			command=pcommand;
			commandtype=Type.CONSOLE;
		}
		
	}
	
	// Trimming after the prefix is removed makes "player: spawn" and "player:spawn" run the same
	// command.
	command=command.trim();
}

private enum Type {
	PLAYER,
	CONSOLE,
	OP,
	BROADCAST,
	TELL;
}

// runs the command as the player with temporary operator rights
public void cmOP() {
	command =command.replaceAll("<player>",player.getName()); 
	if(player.isOp()) {
	player.chat("/"+command);
	}else {
	// The finally block removes the temporary operator status even if the chat call throws.
	player.setOp(true);
	try {
		player.chat("/"+command);
	} finally {
		player.setOp(false);
	}
	}
}

public void cmBROADCAST() {
	command=Variable.replaceVariables(command, player);
	command = CoreUtils.rColor(command);
	Bukkit.broadcastMessage(command);
	
}

public void execute() {
	
	switch (commandtype) {
	case PLAYER: 
		command =command.replaceAll("<player>",player.getName()); 
		// Chatting the text with a leading slash runs it as if the player had typed the command.
		player.chat("/"+command);
		break;
	case CONSOLE: 
		command =command.replaceAll("<player>",player.getName()); 
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
		break;
	case BROADCAST :
		cmBROADCAST();
		break;
	case OP:
		cmOP();
		break;
	case TELL:
		command=Variable.replaceVariables(command, player);
		command = CoreUtils.rColor(command);
		player.sendMessage(command);
		break;
	default :
		command =command.replaceAll("<player>",player.getName()); 
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
		break;
	
	}
	
}

}

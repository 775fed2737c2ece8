/*
 * Holds the chat strings shared by the commands as static fields. LoadString reads four of them
 * from the plugin's messages and sets the prefix and line directly, so all six stay null until it
 * has run.
 */
package com.solnorex.superstats;

public class AllString {
	
	public static String prefix;
	public static String no_console;
	public static String no_permission;
	public static String error_command_stats;
	public static String config_loaded;
	public static String line;
	
	public static void LoadString(SuperStats plugin){ 
		
		line = "&b&m----------------------------------";
		
		no_console = plugin.messages.getString("no-console");
		no_permission = plugin.messages.getString("no-permission");
		error_command_stats = plugin.messages.getString("error-command-stats");
		config_loaded = plugin.messages.getString("config-loaded");
		
		
		prefix = "&d[&7&lSuperStats&d]&7 ";
		
	}

}

/*
 * Sends plugin console output three ways: info adds the colored plugin prefix, line sends the text
 * with only gray color, and error logs at SEVERE through the server logger.
 */
package com.solnorex.superstats;

import java.util.logging.Level;

public class CoreLog {
	private SuperStats plugin;
	public CoreLog(SuperStats instance) {
		 this.plugin=instance;
	}

	public void info(String message){
		plugin.getServer().getConsoleSender().sendMessage(CoreUtils.rColor("&d[&7&lSuperStats&d]&7 "+message+"&7"));
	}
	public void line(String message){
		plugin.getServer().getConsoleSender().sendMessage(CoreUtils.rColor("&7"+message+"&7"));
	}
	
	public void error(String error){
		plugin.getServer().getLogger().log(Level.SEVERE, error);
	}

}

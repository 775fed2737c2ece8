/*
 * Keeps per-player statistics in playerdata.yml in the plugin data folder, under keys of the form
 * player.stat. The constructor loads the file, creating an empty one first if it is absent. Reads
 * are then served from memory, while each insert rewrites the whole file. Errors are printed and
 * not rethrown.
 */
package com.solnorex.superstats.Storage;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CoreYML {
	
	private File file;
	private YamlConfiguration config;
	
	public CoreYML(JavaPlugin plugin) {
		file =  new File(plugin.getDataFolder(), "playerdata.yml");
		config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// Saving the empty configuration creates the file, so the load that follows has
				// something to read.
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				config.load(file);
			} catch (IOException | InvalidConfigurationException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Returns 0 when the player has no section and when the stat is missing, so a stored 0 looks
	 * the same as having no data.
	 */
	public int getData(String player,String stat) {
		if(checkData(player)) {
			if(config.contains(player+"."+stat)) {
				return config.getInt(player+"."+stat);
			}else {
				return 0;
			}
		}else {
			return 0;
		}
	}
	
	public long getDataLong(String player,String stat) {
		if(checkData(player)) {
			if(config.contains(player+"."+stat)) {
				return config.getLong(player+"."+stat);
			}else {
				return 0;
			}
		}else {
			return 0;
		}
	}
	
	public boolean checkData(String player) {
		if(config.isSet(player)) {
			return true;
		}
		return false;
	}
	
	public boolean insert(String player,String stat,int data) {
		config.set(player+"."+stat,data);
		try {
			config.save(file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public boolean insert(String player,String stat,long data) {
		config.set(player+"."+stat,data);
		try {
			config.save(file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	

}

/*
 * Base for a stats source tied to another plugin, which keeps its settings in a file under the
 * data folder's stats directory. Each constructor records the plugin name and stat list and loads
 * stats/<name>.yml, or creates it with settings-hook off. It reads the hook and per-server
 * switches, adds a stats-<stat> key set to false for each listed stat the file lacks, and saves
 * the file. Subclasses supply getIdentifier and onStatsRequest, while isPluginEnable and
 * statsEnable tell callers whether the source and a given stat are switched on.
 */
package com.solnorex.superstats;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class StatsHook {
	private String plugin;
	/**
	 * Holds settings-hook, settings-perServer and one stats-<stat> flag per stat; each constructor
	 * writes it back to disk.
	 */
	public YamlConfiguration config;
	public List<String> stats;
	/**
	 * Stays false when the file fails to load or is newly created, so a new hook stays off until
	 * settings-hook is set to true in its file.
	 */
	public boolean enable;
	public boolean server;
	
	public StatsHook( JavaPlugin pluginclass,boolean perserver, String name, List<String> astats) {
		this.plugin=pluginclass.getName();
		this.stats=astats;
		
		// mkdir creates only the last directory, so this relies on the plugin data folder already
		// existing.
		File path = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/");
		if(path.exists()==false) {
			path.mkdir();
		}
		
		File file = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/"+name+".yml");
		config = new YamlConfiguration();
		// When the file exists, its saved switches win over the perserver argument.
		if(file.exists()) {
			
			try {
				config.load(file);
				this.enable = config.getBoolean("settings-hook");
				this.server = config.getBoolean("settings-perServer");
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			} 
			
		
		}else {
			// A new file starts with the hook off and the per-server flag taken from the argument;
			// copyDefaults then makes save write these keys into the file.
			config.addDefault("settings-hook", false);
			config.addDefault("settings-perServer",perserver);
			config.options().copyDefaults(true);
			this.server=perserver;
			try {
				config.save(file);
				this.enable=false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}
	
		// Existing stats- keys keep their values. Only stats missing from the file are added,
		// always as false, so a new stat stays off until it is enabled.
		for(String stat : this.stats) {
			if(!config.contains("stats-"+stat)) {
        	   config.addDefault("stats-"+stat, false);
			}
		}
		
	
		config.options().copyDefaults(true);
		
		try {
			// This second save stores the added stat keys, including for a file that was just
			// loaded.
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same steps as the JavaPlugin constructor, but the plugin name is passed as text, as
	 * LocalStats_Stats does.
	 */
	public StatsHook( String pluginname, boolean perserver, String name, List<String> astats) {
		this.plugin=pluginname;
		this.stats=astats;
		
		File path = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/");
		if(path.exists()==false) {
			path.mkdir();
		}
		
		File file = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/"+name+".yml");
		config = new YamlConfiguration();
		if(file.exists()) {
			
			try {
				config.load(file);
				this.enable = config.getBoolean("settings-hook");
				this.server = config.getBoolean("settings-perServer");
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			} 
			
		
		}else {
			config.addDefault("settings-hook", false);
			config.addDefault("settings-perServer", perserver);
			config.options().copyDefaults(true);
			this.server=perserver;
			try {
				config.save(file);
				this.enable=false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}
	
		for(String stat : this.stats) {
			if(!config.contains("stats-"+stat)) {
        	   config.addDefault("stats-"+stat, false);
			}
		}
		 	
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Without a perserver argument, a new file gets settings-perServer false and the server field
	 * stays false.
	 */
	public StatsHook( JavaPlugin pluginclass, String name, List<String> astats) {
		this.plugin=pluginclass.getName();
		this.stats=astats;
		File path = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/");
		if(path.exists()==false) {
			path.mkdir();
		}
		
		File file = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/"+name+".yml");
		config = new YamlConfiguration();
		if(file.exists()) {
			
			try {
				config.load(file);
				this.enable = config.getBoolean("settings-hook");
				this.server = config.getBoolean("settings-perServer");
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			} 
			
		
		}else {
			config.addDefault("settings-hook", false);
			config.addDefault("settings-perServer", false);
			config.options().copyDefaults(true);
			try {
				config.save(file);
				this.enable=false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}
	
		for(String stat : this.stats) {
			if(!config.contains("stats-"+stat)) {
        	   config.addDefault("stats-"+stat, false);
			}
		}
		
	
		config.options().copyDefaults(true);
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same as the constructor above, but the plugin name is passed as text.
	 */
	public StatsHook( String pluginname, String name, List<String> astats) {
		this.plugin=pluginname;
		this.stats=astats;
		
		File path = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/");
		if(path.exists()==false) {
			path.mkdir();
		}
		
		File file = new File(SuperStats.getInstance().getDataFolder()+File.separator+"stats/"+name+".yml");
		config = new YamlConfiguration();
		if(file.exists()) {
			
			try {
				config.load(file);
				this.enable = config.getBoolean("settings-hook");
				this.server = config.getBoolean("settings-perServer");
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			} 
			
		
		}else {
			config.addDefault("settings-hook", false);
			config.addDefault("settings-perServer", false);
			config.options().copyDefaults(true);
			try {
				config.save(file);
				this.enable=false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}
	
		for(String stat : this.stats) {
			if(!config.contains("stats-"+stat)) {
        	   config.addDefault("stats-"+stat, false);
			}
		}
		 	
		config.options().copyDefaults(true);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public String getPluginName() {
		return this.plugin;
	}
	
	public List<String> getStats(){
		return this.stats;
	}
	
	/**
	 * Missing keys read as false, so a stat not in the list is not enabled.
	 */
	public boolean statsEnable(String stat) {
		if(config.getBoolean("stats-"+stat)) {
			return true;
		}else {
			return false;
		}
	}
	
	public boolean isServer() {
		return this.server;
	}
	
	/**
	 * True only when the hook's own switch is on and Bukkit reports the named plugin as enabled,
	 * so a hook for an absent or disabled plugin stays inactive.
	 */
	public boolean isPluginEnable() {
		
		if(this.enable==false) {
			return false;
		}
		
		
		if(Bukkit.getPluginManager().isPluginEnabled(plugin)==false) {
			return false;
		}
		
		return true;
	}

	public void setEnable(boolean enable) {
		this.enable=enable;
	}
	
	public abstract String getIdentifier();
	public abstract String onStatsRequest(Player player,String stat);
	
}

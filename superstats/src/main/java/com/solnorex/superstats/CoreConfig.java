package com.solnorex.superstats;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * NAME.yml in the plugin data folder. Defaults registered with add answer for keys the file
 * lacks, and create writes them into a new file under the header.
 */
public class CoreConfig extends YamlConfiguration {
	
	private File file;
	
	public CoreConfig(JavaPlugin plugin, String name) {
		file = new File(plugin.getDataFolder(), name + ".yml");
	}
	
	public void header(String header) {
		options().header(header);
	}
	
	public void add(String path, Object value) {
		addDefault(path, value);
	}
	
	public boolean Exists() {
		return file.exists();
	}
	
	public void create() {
		options().copyDefaults(true);
		try {
			save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void load() {
		try {
			load(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

}

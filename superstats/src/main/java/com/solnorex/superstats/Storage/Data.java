/*
 * Chooses and holds the storage backend and passes every stats call on to it. When
 * dataStorage.enable is set, it creates the MySQL backend with the superstats prefix and builds
 * the tables if checkStorage reports them missing; otherwise it logs and disables the plugin,
 * leaving core null.
 */
package com.solnorex.superstats.Storage;

import com.solnorex.superstats.SuperStats;

import java.util.Map;

import org.bukkit.entity.Player;

public class Data {

	private CoreData core;
	/**
	 * Prefix for both tables; DMYSQL appends _general and _server.
	 */
	private String table = "superstats";
	
	public Data(SuperStats plugin) {
		
		if (plugin.config.getBoolean("dataStorage.enable")) {
				plugin.getLog().info("&aData MySQL enable");
				core = new DMYSQL(plugin,table);
				if (!core.checkStorage())
					core.build();
				
				} else {
					plugin.getLog().info("&cPlugin disable pleace set DataStorage in config.yml");
					plugin.getServer().getPluginManager().disablePlugin(plugin);
				}
	}
	
	/**
	 * The other methods use core without a null check, so this tells whether they can be called.
	 */
	public boolean enable () {
		
		if (core == null)
			return false;
		else 
			return true;
	}

	public boolean checkData(String uuid,String server, String data) {
	
	return core.checkData(uuid, server, data);
	}

	public boolean checkData(String uuid,String data) {

	return core.checkData(uuid, data);
	}
	
	public void insert(Player player, String server, String data, String value){
		core.insert(player, server, data, value);
	}
	
	public void insert(Player player, String data, String value){
		core.insert(player,data,value);
	}
	
	public void update(Player player, String server,String data, String value){
		core.update(player, server, data, value);
	}
	
	public void update(Player player, String data, String value){
		core.update(player, data, value);
	}
	
	public String getData(String data, String server,String uuid){
		return core.getData(data, server, uuid);
	}
	
	public String getData(String data,String uuid){
		return core.getData(data, uuid);
	}
	
	public String getDatas(String data, String uuid) {
		return core.getDatas(data, uuid);
	}
	
	/**
	 * top is parsed as the rank; text that is not an integer makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public Map<String,String> getDataTop(String data, String top){
		return core.getDataTop(data, Integer.valueOf(top));
	}
	
	public Map<String,String> getDataTop(String data, String top,String server){
		return core.getDataTop(data, Integer.valueOf(top), server);
	}
}

/*
 * Declares the storage operations a backend must supply: preparing and removing the store,
 * checking and reading player values by table and column, writing them, and fetching limited top
 * maps.
 */
package com.solnorex.superstats.Storage;

import java.util.Map;

import org.bukkit.entity.Player;

public interface CoreData {

	boolean checkStorage();
	
	boolean build();

	boolean destroy();

	boolean checkData(String table, String player, String column);

	boolean checkData(String table, String player);

	String getData(String table, String player, String column);

	String getDatas(String table, String player);

	/**
	 * Writes take a Player object while reads take the player as a String, so callers need both
	 * forms.
	 */
	void update(Player player, String table, String column, String data);
	
	void update(Player player, String table, String column);

	void insert(Player player, String table, String column, String data);
	
	void insert(Player player, String table, String column);

	String getData(String table, String column);

	Map<String,String> getDataTop(String table, int limit);
	
	Map<String,String> getDataTop(String table, int limit, String column);

}

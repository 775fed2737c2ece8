/*
 * Builds and opens the statistics inventory menu from the statsmenu settings. The row count is
 * clamped to a chest size, and the menu can be filled with coloured glass panes. Each configured
 * Item is then placed at its slot and rendered for one player. The open methods add a chest sound,
 * using the legacy sound name on 1.7 and 1.8 servers.
 */
package com.solnorex.superstats;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class menuStats {

	/**
	 * This static field is shared and overwritten by every MenuCreate call; it holds the size in
	 * slots, not rows.
	 */
	private static int slot;

	public static void MenuCreate(int rows, Player player) {
		slot = getSlot(rows);
		String nombre = CoreUtils.rColor(SuperStats.getInstance().statsmenu.getString("settings-name"));
		Inventory inventario = Bukkit.createInventory(null, slot, nombre);
		inventario.clear();
		
		if(SuperStats.getInstance().statsmenu.getBoolean("settings-glass-enable") == true) {
			int colorglass = SuperStats.getInstance().statsmenu.getInt("settings-glass-color");
			for(int i=0; i < slot;i++){
				// 160 is the legacy id of the stained glass pane
				inventario.setItem(i,createItem(" ",160,colorglass));
			}
		}
		
		// Items are placed after the glass fill, so each one replaces the pane in its slot.
		for(Item item : SuperStats.getInstance().items) {
			inventario.setItem(item.getSlot(), item.create(player));
		}
		player.openInventory(inventario);
	}
	
	public static void MenuCreate(int rows, Player player,Player target) {
		slot = getSlot(rows);
		String nombre = CoreUtils.rColor(SuperStats.getInstance().statsmenu.getString("settings-name"));
		Inventory inventario = Bukkit.createInventory(null, slot, nombre);
		inventario.clear();
		
		if(SuperStats.getInstance().statsmenu.getBoolean("settings-glass-enable") == true) {
			int colorglass = SuperStats.getInstance().statsmenu.getInt("settings-glass-color");
			for(int i=0; i < slot;i++){
				// 160 is the legacy id of the stained glass pane
				inventario.setItem(i,createItem(" ",160,colorglass));
			}
		}
		
		for(Item item : SuperStats.getInstance().items) {
			// Stats are rendered for target, while the inventory opens for player.
			inventario.setItem(item.getSlot(), item.create(target));
		}
		player.openInventory(inventario);
	}



	public static ItemStack createItem(String title, int id, int data) {
		// The material is looked up by numeric id, and data is passed as the short damage value,
		// which chooses the pane colour.
		ItemStack it = new ItemStack(Material.getMaterial(id), 1, (short) data);
		ItemMeta itm = it.getItemMeta();
		itm.setDisplayName(CoreUtils.rColor(title));
		it.setItemMeta(itm);
		return it;
	}
	
	public static void open(Player player) {
		menuStats.MenuCreate(SuperStats.getInstance().statsmenu.getInt("settings-rows"),player);
		if(SuperStats.getInstance().config.getBoolean("Sounds-Enable")) {
			// Keeps the part of the version before the first dash, such as 1.8.8 from
			// 1.8.8-R0.1-SNAPSHOT, and checks it for 1.8 or 1.7.
			boolean se18 = Bukkit.getBukkitVersion().split("-")[0].contains("1.8");
			boolean se17 = Bukkit.getBukkitVersion().split("-")[0].contains("1.7");
			if(!se18 && !se17) {
				player.playSound(player.getLocation(), Sound.valueOf("BLOCK_CHEST_OPEN"), 2, 2);
			}else {
				player.playSound(player.getLocation(), Sound.valueOf("CHEST_OPEN"), 2, 2);
			}
		}
	}
	
	public static void open(Player player,Player other) {
		menuStats.MenuCreate(SuperStats.getInstance().statsmenu.getInt("settings-rows"),player,other);
		if(SuperStats.getInstance().config.getBoolean("Sounds-Enable")) {
			boolean se18 = Bukkit.getBukkitVersion().split("-")[0].contains("1.8");
			boolean se17 = Bukkit.getBukkitVersion().split("-")[0].contains("1.7");
			if(!se18 && !se17) {
				player.playSound(player.getLocation(), Sound.valueOf("BLOCK_CHEST_OPEN"), 2, 2);
			}else {
				player.playSound(player.getLocation(), Sound.valueOf("CHEST_OPEN"), 2, 2);
			}
		}
	}
	
	/**
	 * Clamps rows to the range 1 to 6 and converts them to slots. For example, 0 or a negative
	 * gives 9, 3 gives 27 and 8 gives 54.
	 */
	public static int getSlot(int rows) {
		if(rows <= 0) {
			return 9;
		}else if(rows > 6) {
			return 54;
		}else {
			return rows*9;
		}
	}
}

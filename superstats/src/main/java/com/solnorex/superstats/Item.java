/*
 * Describes one configurable menu item and builds it as a per-player ItemStack. The setters
 * normalize configured values: they colorize text, turn empty strings or lists into null and clamp
 * the slot. create fills player variables into the name and lore, like recognizes a stack as this
 * item by material, display name and durability, and executeCommands runs each stored line through
 * ItemCommand.
 */
package com.solnorex.superstats;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
private Material material;
private Short data = null;
private String name = null;
private Integer slot = 0;
private List<String> lore;
private List<String> commands;
private Boolean kopen ;


public Item(Material m) {
	this.material=m;
}
public void setName(String n) {
	// A null or empty name is stored as null, and like then requires a stack with no display name
	// at all.
	if(n==null ||n.length()==0) {
		this.name=null;
	}else {
		this.name = CoreUtils.rColor(n);
	}
}

public void setLore( List<String> l) {
	if(l==null ||l.size()==0) {
		this.lore=null;
	}else {
		lore=new ArrayList<String>();
	   for (String str: l) {
		   str = CoreUtils.rColor(str);
		   lore.add(str);
	   }
	}
}
public void setSlot(Integer s) {
	// Null or 0 means unset, and getSlot then reports slot 0. Other values are clamped between 1
	// and the value menuStats.getSlot gives for settings-rows, so -3 becomes 1 and is stored as 0.
	if(s==null ||s==0) {
		this.slot=null;
	}else {
		if(s<1) {
			s=1;
		}
		if(s>menuStats.getSlot(SuperStats.getInstance().statsmenu.getInt("settings-rows"))) {
			s=menuStats.getSlot(SuperStats.getInstance().statsmenu.getInt("settings-rows"));
		}
		// configured slots are 1-based, inventory slots 0-based
		this.slot=s-1;
	}
}

public void setkOpen(Boolean b) {
	if(b==null) {
		this.kopen=null;
	}else {
		this.kopen=b;
	}
}

public void setData(Short d) {
	// Null and 0 both become 0, so data is not null once this has been called.
	if(d==null ||d==0) {
		data = (short) 0;
	}else {
		this.data = d;
	}
}
public void setCommands( List<String> l) {
	if(l==null ||l.size()==0) {
		this.commands=null;
	}else {
		commands=new ArrayList<String>();
	   for (String str: l) {
		   commands.add(str);
	   }
	}
}

public boolean isCommand() {
	if(commands == null) {
		return false;
	}else {
		return true;
	}
}

public boolean kOpen() {
	if(kopen==null) {
		return false;
	}else {
		return kopen;
	}
}

public int getSlot() {
	if(slot==null) {
		return 0;
	}else {
		return slot;
	}
}

public ItemStack create(Player player) {
	ItemStack item = new ItemStack(material,1,data);
	ItemMeta itemmeta = item.getItemMeta();
	if(name!=null) {
		itemmeta.setDisplayName(Variable.replaceVariables(name,player));
	}
	
	if(lore!=null) {
		// Variables are replaced in a fresh copy, so the stored lore keeps its placeholders for
		// the next player.
		List<String> lores = new ArrayList<String>();
		lores.addAll(lore);
		itemmeta.setLore(Variable.rVariablesList(lores, player));
	}
	
	item.setItemMeta(itemmeta);
	return item;
	
}
public boolean like(ItemStack item) {
	if(item== null) {
		return false;
	}
	if(item.getType() !=material) {
		return false; 
	}
	ItemMeta itemmeta = item.getItemMeta();
	// The name is compared as setName stored it, colorized and without variable replacement.
	if(name != null){
		if(itemmeta.hasDisplayName()) {
			if(!(itemmeta.getDisplayName().equals(name))) {
				return false;
			}
		}else {
			return false;
		}
	}else {
		if(itemmeta.hasDisplayName()) {
			return false;
		}
	}
	
	if(data != null) {
		if(data != item.getDurability()) {
			return false;
		}
	}
	
 return true;	
}


public void executeCommands(Player  p) {
	if(commands!= null) {
		if(commands.size()>0) {
			for(String str : commands) {
			   ItemCommand cm =new ItemCommand(p,str);
			   cm.execute();
			}
	    }	
	}
	
	
}

}

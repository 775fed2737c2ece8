// Stand-in for the Vault plug-in's API: the chat service.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

public interface Chat {
	String getPlayerPrefix(Player player);

	String getPlayerSuffix(Player player);
}

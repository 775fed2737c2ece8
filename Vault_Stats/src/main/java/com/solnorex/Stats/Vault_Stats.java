/*
 * Answers Vault-backed stat requests for a player by looking up the registered economy, permission
 * or chat service at each call, with no cached state. Each stat key has its own fallback when the
 * needed service is missing: "0" for balance, the text "null" for rank, and a real null for
 * prefix, suffix or an unknown key.
 */
package com.solnorex.Stats;

import com.solnorex.superstats.StatsHook;

import java.util.Arrays;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Vault_Stats extends StatsHook {

	public Vault_Stats() {
		// The list holds the same four keys that onStatsRequest compares against.
		super("Vault", false, "Vault", Arrays.asList("balance","rank","suffix","prefix"));
	}

	@Override
	public String onStatsRequest(Player player, String stats) {
		// The stats argument must be non-null, since equals is called on it directly.
		if(player == null){
			return "";
		}
		if(stats.equals("balance")){
			final RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
			if (rsp == null) {
				return "0";
			}
	 
			final Economy economy = rsp.getProvider();
	 
			if (economy == null) {
				return "0";
			}
	 
			// The numeric balance is turned into text by String.valueOf.
			return String.valueOf(economy.getBalance(player));

		}
		
		if(stats.equals("rank")){
			
			RegisteredServiceProvider<Permission> permissionProvider = Bukkit.getServer().getServicesManager().getRegistration(Permission.class);
			
			if(permissionProvider == null){
				return "null";
			}
			
			Permission perms = permissionProvider.getProvider();
			
			if(perms == null){
				return "null";
			}
			
			// A null primary group becomes the four-letter text "null" through String.valueOf.
			return String.valueOf(perms.getPrimaryGroup(player));
			
		}

		if(stats.equals("suffix")){
			RegisteredServiceProvider<Chat> chatProvider = Bukkit.getServer().getServicesManager().getRegistration(Chat.class);
			// The provider's plugin must also be non-null before the chat service is used.
			if ((chatProvider != null) && (chatProvider.getPlugin() != null) ){
				Chat chat = chatProvider.getProvider();
				if(chat == null){
					return null;
				}

				return String.valueOf(chat.getPlayerSuffix(player));

			} 
			return null;
		}

		if(stats.equals("prefix")){
			RegisteredServiceProvider<Chat> chatProvider = Bukkit.getServer().getServicesManager().getRegistration(Chat.class);
			if ((chatProvider != null) && (chatProvider.getPlugin() != null) ){
				Chat chat = chatProvider.getProvider();
				if(chat == null){
					return null;
				}
				
				return String.valueOf(chat.getPlayerPrefix(player));

			} 
			return null;

		}

		// Any key other than the four handled above falls through to here.
		return null;
	}

	@Override
	public String getIdentifier() {
		return "vault";
	}

}

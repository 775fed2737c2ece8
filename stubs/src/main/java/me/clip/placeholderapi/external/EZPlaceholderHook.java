// Stand-in for the PlaceholderAPI plug-in's API: a plug-in's placeholders under one identifier.
package me.clip.placeholderapi.external;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import me.clip.placeholderapi.PlaceholderAPI;

public abstract class EZPlaceholderHook {
	private final String identifier;

	public EZPlaceholderHook(Plugin plugin, String identifier) {
		this.identifier = identifier;
	}

	public boolean hook() {
		return PlaceholderAPI.register(identifier, this);
	}

	// The value of %identifier_params%, or null to leave it as it was.
	public abstract String onPlaceholderRequest(Player player, String params);
}

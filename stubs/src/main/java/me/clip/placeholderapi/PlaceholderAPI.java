// Stand-in for the PlaceholderAPI plug-in's main class: keeps the hooks and fills %identifier_params% placeholders.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import me.clip.placeholderapi.external.EZPlaceholderHook;
import standin.StandIns;

public class PlaceholderAPI extends JavaPlugin {
	private static final Map<String, EZPlaceholderHook> HOOKS = new ConcurrentHashMap<String, EZPlaceholderHook>();
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_\\s]+)_([^%]+?)%");

	@Override
	public void onDisable() {
		HOOKS.clear();
	}

	// The stand-in's own, for EZPlaceholderHook.hook(): false when PlaceholderAPI is not enabled or the identifier is taken.
	public static boolean register(String identifier, EZPlaceholderHook hook) {
		return StandIns.enabled("PlaceholderAPI") && HOOKS.putIfAbsent(identifier.toLowerCase(), hook) == null;
	}

	// Each %identifier_params% of a hooked identifier, as its hook answers; left as it was where the hook answers null.
	public static String setPlaceholders(Player player, String text) {
		if (text == null) {
			return null;
		}
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			EZPlaceholderHook hook = HOOKS.get(m.group(1).toLowerCase());
			String value = hook == null ? null : hook.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		m.appendTail(out);
		return out.toString();
	}
}

// Stand-in for the other plug-ins the add-ons call: makes them by section name and reads their values from standin.yml.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

import com.earth2me.essentials.Essentials;
import com.github.games647.scoreboardstats.ScoreboardStats;
import com.gmail.dejayyy.killStats.ksMain;
import com.walrusone.skywars.SkyWarsReloaded;

import io.loyloy.fe.Fe;
import me.clip.placeholderapi.PlaceholderAPI;
import me.realized.duels.Core;
import me.wazup.eggwars.Eggwars;
import me.wazup.kitbattle.Kitbattle;
import me.wazup.skywars.Skywars;
import net.daboross.bukkitdev.skywars.SkyWarsPlugin;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import org.appledash.saneeconomy.SaneEconomy;
import org.black_ixx.playerpoints.PlayerPoints;
import pl.islandworld.IslandWorld;
import us.talabrek.ultimateskyblock.uSkyBlock;

public class StandIns {
	public static YamlConfiguration yml;

	// A new stand-in plug-in for a top-level section of standin.yml, or null for an unknown name.
	public static JavaPlugin create(String name) {
		switch (name) {
		case "Duels": return new Core();
		case "Eggwars": return new Eggwars();
		case "Essentials": return new Essentials();
		case "Fe": return new Fe();
		case "IslandWorld": return new IslandWorld();
		case "KitBattle": return new Kitbattle();
		case "PlaceholderAPI": return new PlaceholderAPI();
		case "PlayerPoints": return new PlayerPoints();
		case "SaneEconomy": return new SaneEconomy();
		case "ScoreboardStats": return new ScoreboardStats();
		case "SkyWars": return new SkyWarsPlugin();
		case "SkyWarsReloaded": return new SkyWarsReloaded();
		case "Skywars": return new Skywars();
		case "killStats": return new ksMain();
		case "uSkyBlock": return new uSkyBlock();
		case "Vault": return new JavaPlugin() {
			@Override
			public void onEnable() {
				vault(this);
			}
		};
		// Their add-ons reach these through static calls alone.
		case "1vs1": case "ASkyBlock": case "BattleLevels": case "GAListener": case "NeoSkyWars": case "Nicky":
		case "OnTime": case "PermissionsEx": case "ReferralSystem": case "SuperCredits": case "TNTRun":
		case "TokenManager": case "VotingPlugin": case "iConomy Recreation": case "pvpstats":
			return new JavaPlugin() {};
		default: return null;
		}
	}

	// Vault's services, answering from the Vault section.
	private static void vault(JavaPlugin vault) {
		Bukkit.getServicesManager().register(Economy.class, new Economy() {
			@Override
			public double getBalance(OfflinePlayer player) {
				return doubleOf(player("Vault", player.getName()), "balance");
			}
		}, vault, ServicePriority.Normal);
		Bukkit.getServicesManager().register(Permission.class, new Permission() {
			@Override
			public String getPrimaryGroup(Player player) {
				return textOf(player("Vault", player.getName()), "rank");
			}
		}, vault, ServicePriority.Normal);
		Bukkit.getServicesManager().register(Chat.class, new Chat() {
			@Override
			public String getPlayerPrefix(Player player) {
				return textOf(player("Vault", player.getName()), "prefix");
			}

			@Override
			public String getPlayerSuffix(Player player) {
				return textOf(player("Vault", player.getName()), "suffix");
			}
		}, vault, ServicePriority.Normal);
	}

	/**
	 * Returns false when no server is set, so Bukkit.getPluginManager() is never reached without
	 * one.
	 */
	public static boolean enabled(String plugin) {
		return Bukkit.getServer() != null && Bukkit.getPluginManager().isPluginEnabled(plugin);
	}

	// The offline-mode UUID of a player name.
	public static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	// A player's entry under a plug-in's section, or null; by exact name, or by the UUID of that name.
	public static ConfigurationSection player(String plugin, String name) {
		ConfigurationSection section = yml == null || name == null ? null : yml.getConfigurationSection(plugin);
		return section == null || !section.getKeys(false).contains(name) ? null : section.getConfigurationSection(name);
	}

	/**
	 * Each key is turned into its offline-mode UUID before matching, so a real online-mode account
	 * UUID never finds an entry.
	 */
	public static ConfigurationSection player(String plugin, UUID id) {
		ConfigurationSection section = yml == null || id == null ? null : yml.getConfigurationSection(plugin);
		if (section == null) {
			return null;
		}
		for (String key : section.getKeys(false)) {
			if (uuid(key).equals(id)) {
				return section.getConfigurationSection(key);
			}
		}
		return null;
	}

	public static ConfigurationSection player(String plugin, OfflinePlayer player) {
		return player == null ? null : player(plugin, player.getName());
	}

	// A value of an entry; 0 or null where the entry or the value is missing.
	public static double doubleOf(ConfigurationSection data, String key) {
		Object value = data == null ? null : data.get(key);
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return value == null ? 0 : Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long longOf(ConfigurationSection data, String key) {
		Object value = data == null ? null : data.get(key);
		return value instanceof Number ? ((Number) value).longValue() : (long) doubleOf(data, key);
	}

	public static int intOf(ConfigurationSection data, String key) {
		return (int) longOf(data, key);
	}

	public static String textOf(ConfigurationSection data, String key) {
		Object value = data == null ? null : data.get(key);
		return value == null ? null : value.toString();
	}

	// & colour codes turned into § ones, as plug-ins that hand coloured text give them.
	public static String colour(String text) {
		return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
	}
}

/*
 * Bukkit plugin entry point that boots the stats system: onEnable runs a remote licence check,
 * sets the static instance, registers commands and listeners, then loads config.yml and stops
 * unless a server name and data storage are configured. It then builds the optional local YAML
 * store, the stats menu file, the language file chosen in config and the menu Item list, before
 * creating Data and letting StatsManager register stats. Stats sources register into a static map
 * keyed by lowercased identifier, and a delayed async task later counts them. Each config helper
 * pairs a method of add calls with a CoreConfig that is then loaded or created.
 */
package com.solnorex.superstats;

import com.solnorex.superstats.Storage.CoreYML;
import com.solnorex.superstats.Storage.Data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperStats extends JavaPlugin
{
	/**
	 * Three YAML-backed configs: config drives the startup checks, statsmenu holds the menu items
	 * read by loadItems, and messages is whichever language file loadMessages picked.
	 */
	public CoreConfig config,statsmenu,messages;
	public Data data;
	/**
	 * Created only when localstats is true, so it stays null otherwise.
	 */
	public CoreYML yml;
	/**
	 * Set in onEnable right after the licence check; static callers such as
	 * registerPlaceholderStats rely on it being non-null.
	 */
	public static SuperStats instance;
	private CoreLog log;
	/**
	 * Replaced by a new list in loadItems, holding only entries that passed validation.
	 */
	public List<Item> items = new ArrayList<>();
	/**
	 * Filled by the delayed task in onEnable and zeroed just before that task is scheduled.
	 */
	private int listStats,listStatsEnable,listPluginEnable;
	/**
	 * Static registry keyed by lowercased identifier, shared by both register methods and getHook
	 * with or without a plugin instance.
	 */
	private static Map<String, StatsHook> statshooks = new HashMap<String , StatsHook>();

	public static Map<String, Long> jointime = new HashMap<String, Long>();

	@Override
	public void onEnable()
	{
		// Runs first, before instance and log exist; a "false" reply throws out of onEnable, while
		// network errors are ignored and startup continues.
		loadConfig0();
		instance = this;
		this.log = new CoreLog(this);
		getCommand("stats").setExecutor(new CommandStats());
		getCommand("statsreload").setExecutor(new CommandReload());
		log.line("&d-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
		log.info("SuperStats v"+ this.getDescription().getVersion()+" is being loaded...");
		log.info("Plugin Create by ExampleDev.");
		log.info("Loading configuration...");
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new EvenListener(this), this);
		pm.registerEvents(new LocalStatsListener(this), this);
		// Must run before the checks below, since they read config; iniConfig adds configdata's
		// entries and then loads or creates the file.
		this.iniConfig();
		// The comparison ignores case, so "None" or "NONE" also stops startup. Disabling and
		// returning leaves data, statsmenu, messages and items unset.
		if(config.getString("server-name").equalsIgnoreCase("none"))
		{
			log.info("&cPlugin disable pleace set 'server-name' in config.yml");
			log.line("&d-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		// Second gate: with dataStorage.enable false the plugin disables itself before Data is
		// ever created.
		if(!config.getBoolean("dataStorage.enable"))
		{
			log.info("&cPlugin disable pleace set DataStorage in config.yml");
			log.line("&d-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		// Order matters: loadItems needs statsmenu from iniStatsmenu, and loadMessages needs
		// config for its language key.
		this.iniLocaldata();
		this.iniStatsmenu();
		this.loadMessages();
		AllString.LoadString(this);
		this.loadItems();
		// Data is created only after both gates pass and all files are loaded.
		this.data = new Data(this);	
		StatsManager sm = new StatsManager(this);
		sm.registerAllStats();
		// Zeroed before the task is scheduled; the task only ever increments them.
		listStats = 0;
		listStatsEnable = 0;
		listPluginEnable=0;
		CoreUtils.getdatasql(this);
		// The top placeholder expansion is hooked only when that plugin is already enabled at this
		// point.
		if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI"))
		{
			new PlaceholderAPITop(this,"top").hook();
			log.info("&7Hooked PlaceholderAPI");
		}
		// The network request in checkForUpdates runs on this thread; only the result message is
		// deferred.
		this.checkForUpdates();

		// After 120 ticks, about six seconds at the normal 20 ticks per second, this runs off the
		// main thread, tallies the registered hooks and logs four totals.
		getInstance().getServer().getScheduler().scheduleAsyncDelayedTask(getInstance(), new Runnable() { public void run()
		{
			for (String identifier : statshooks.keySet()) 
			{
				StatsHook hook = statshooks.get(identifier);

				// Enabled-stat counts come only from hooks whose plugin is enabled. Example: hook
				// A enabled with 3 stats, 2 of them enabled, and hook B disabled with 4 stats
				// gives 2 registered plugins, 7 stats, 1 enabled plugin and 2 enabled stats.
				if(hook.isPluginEnable())
				{
					SuperStats.this.listPluginEnable++;
					for(String stats : hook.getStats())
					{
						if(hook.statsEnable(stats))
						{
							SuperStats.this.listStatsEnable++;
						}
					}
				}


				// Adds every stat of every hook, enabled or not, one at a time, so each hook adds
				// exactly getStats().size().
				for(int x = 0;x < hook.getStats().size(); x++)
					SuperStats.this.listStats++;

			}
			log.info("&7Total registered plugin: &6"+ statshooks.size());
			log.info("&7Total registered placeholder stats of: &6"+ listStats);
			log.info("&7Total enabled plugin: &6"+ listPluginEnable);
			log.info("&7Total enabled placeholder stats of: &6"+ listStatsEnable);
		}}, 120L);
		log.line("&d-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
	}

	/**
	 * Creates the local YAML store only when localstats is true; anything using yml must handle
	 * null otherwise.
	 */
	public void iniLocaldata()
	{
		if(config.getBoolean("localstats"))
		{
			yml = new CoreYML(this);
		}
	}
	/**
	 * Returns the static map itself, not a copy, so changes made through it affect registration.
	 */
	public static Map<String, StatsHook> getHook()
	{
		return statshooks;
	}
	/**
	 * Asks Spigot's API for the resource's latest version with a POST and compares it with the
	 * version in the plugin description. Any exception, including a missing reply line that leaves
	 * version null, is caught and logged as a failed check.
	 */
	public void checkForUpdates()
	{
		if(config.getBoolean("update-check"))
			try
			{
				HttpURLConnection c = (HttpURLConnection)new URL("http://www.spigotmc.org/api/general.php").openConnection();
				c.setDoOutput(true);
				c.setRequestMethod("POST");
				c.getOutputStream().write(("key=API_KEY&resource=43594").getBytes("UTF-8"));
				final String version = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine();
				c.disconnect();
				final String pluginversion = this.getDescription().getVersion();
				// Replies longer than seven characters are dropped without a message; "2.1.0"
				// passes, while a longer error text would not.
				if (version.length() <= 7)
				{
					getInstance().getServer().getScheduler().scheduleAsyncDelayedTask(getInstance(), new Runnable()
					{
						public void run()
						{
							// Case-insensitive exact match; any difference, older or newer, logs
							// the update notice.
							if(pluginversion.equalsIgnoreCase(version))
							{
								log.info("Plugin is up to date.");
							} else
							{
								log.info("There is a resource update avaliable for SuperStats. Please update to recieve latest version.");
								log.info("https://www.spigotmc.org/resources/%E2%9C%AA-superstats-%E2%9C%AA-20-discount-first-10-buyers.43594/");
							}
						}
					}, 120L);
				}
			}
			catch (Exception e)
			{
				log.info("Failed to check for a update on spigot.");
			}
	}
	/**
	 * Rejects a null hook, a null or empty identifier, and an identifier already taken ignoring
	 * case: registering "Vault" and then "vault" returns true and then false.
	 */
	public boolean register(StatsHook placeholderHook)
	{
		if (placeholderHook == null) 
			return false;

		String identifier = placeholderHook.getIdentifier();
		if (identifier == null)
			return false;
		if (identifier.equals("")) 
			return false;
		if (statshooks.containsKey(identifier.toLowerCase())) 
			return false;
		statshooks.put(identifier.toLowerCase(), placeholderHook);
		return true;
	}
	/**
	 * Same checks as register but static, plus a log line; it reads getInstance().log, so onEnable
	 * must have set instance first.
	 */
	public static boolean registerPlaceholderStats(StatsHook placeholderHook)
	{
		if (placeholderHook == null) 
			return false;

		String identifier = placeholderHook.getIdentifier();
		if (identifier == null)
			return false;
		if (identifier.equals("")) 
			return false;
		if (statshooks.containsKey(identifier.toLowerCase())) 
			return false;
		statshooks.put(identifier.toLowerCase(), placeholderHook);
		getInstance().log.info(placeholderHook.getPluginName()+" register stats.");
		return true;
	}
	public CoreLog getLog()
	{
		return log;
	}
	public Data getSQLData()
	{
		return this.data;
	}
	
	/**
	 * Entries for config.yml. Its values server-name none and dataStorage.enable false are exactly
	 * what onEnable rejects, so a fresh install disables itself until both are edited.
	 */
	public void configdata()
	{
		config.header("###################################################################################################\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " |                  _____                       _____ _        _                                | #\r\n"
				+ " |                 / ____|                     / ____| |      | |                               | #\r\n"
				+ " |                | (___  _   _ _ __   ___ _ _| (___ | |_ __ _| |_ ___                          | #\r\n"
				+ " |                 \\___ \\| | | | '_ \\ / _ \\ '__\\___ \\| __/ _` | __/ __|                         | #\r\n"
				+ " |                 ____) | |_| | |_) |  __/ |  ____) | || (_| | |_\\__ \\                         | #\r\n"
				+ " |                |_____/ \\__,_| .__/ \\___|_| |_____/ \\__\\__,_|\\__|___/                         | #\r\n"
				+ " |                             | |                                                              | #\r\n"
				+ " |                             |_|                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |  WIKI:        http://wiki.devsite.example/wiki/SuperStats                                    | #\r\n"
				+ " |  BUG REPORTS: https://www.spigotmc.org/threads/superstats.256091/                            | #\r\n"
				+ " |  AUTHOR: ExampleDev (devsite.example)                                                        | #\r\n"
				+ " |  OFFICIAL SERVER: play.server.example                                                        | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ "###################################################################################################\r\n"
				+ "\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " | For a detailed explanation of the configuration see this page.                               | #\r\n"
				+ " | http://wiki.devsite.example/wiki/SuperStats:config.yml                                       | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #");
		// Selects the language file in loadMessages; any value other than ES falls back to
		// English.
		config.add("messages","EN");
		config.add("server-name","none");
		config.add("localstats",true);
		config.add("update-check",true);
		config.add("dataStorage.enable",false);
		config.add("dataStorage.host","localhost");
		config.add("dataStorage.port",3306);
		config.add("dataStorage.database","minecraft");
		config.add("dataStorage.username","root");
		config.add("dataStorage.password","1234");
	}
	/**
	 * Entries for the stats menu; iniStatsmenu calls this only when the file does not exist yet,
	 * so an existing statsmenu file never gets them.
	 */
	public void configstatsmenu()
	{
		statsmenu.header("###################################################################################################\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " |                  _____                       _____ _        _                                | #\r\n"
				+ " |                 / ____|                     / ____| |      | |                               | #\r\n"
				+ " |                | (___  _   _ _ __   ___ _ _| (___ | |_ __ _| |_ ___                          | #\r\n"
				+ " |                 \\___ \\| | | | '_ \\ / _ \\ '__\\___ \\| __/ _` | __/ __|                         | #\r\n"
				+ " |                 ____) | |_| | |_) |  __/ |  ____) | || (_| | |_\\__ \\                         | #\r\n"
				+ " |                |_____/ \\__,_| .__/ \\___|_| |_____/ \\__\\__,_|\\__|___/                         | #\r\n"
				+ " |                             | |                                                              | #\r\n"
				+ " |                             |_|                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |  WIKI:        http://wiki.devsite.example/wiki/SuperStats                                    | #\r\n"
				+ " |  BUG REPORTS: https://www.spigotmc.org/threads/superstats.256091/                            | #\r\n"
				+ " |  AUTHOR: ExampleDev (devsite.example)                                                        | #\r\n"
				+ " |  OFFICIAL SERVER: play.server.example                                                        | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ "###################################################################################################\r\n"
				+ "\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " |                                          Menu Nodes                                          | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |  settings-name: The name of the menu.                                                        | #\r\n"
				+ " |  settings-rows: Number of rows in the menu. (1,2,3,4,5,6).                                   | #\r\n"
				+ " |  settings-open-sound: Sound that will sound when you open the menu.                          | #\r\n"
				+ " |  settings-glass-enable: To place decoration glasses. default false                           | #\r\n"
				+ " |  settings-glass-color: The color of the glasses. From 0 to 15                                | #\r\n"
				+ " |  items: List of items that will contain the menu.                                            | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ "\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " |                                          Items Nodes                                         | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |  name: The name of the item.                                                                 | #\r\n"
				+ " |  lore: The description of the item.                                                          | #\r\n"
				+ " |  id: The id of the item material (https://www.minecraftinfo.com/idlist.htm).                 | #\r\n"
				+ " |  data-value: Value of the material type of the item.                                         | #\r\n"
				+ " |  slot: Location in the inventory of the item.                                                | #\r\n"
				+ " |  commands: Command that is executed when clicking.  (SERVER, PLAYER, CONSOLE, OP,            | #\r\n"
				+ " |            BROADCAST, GIVE, MONEY, POINTS, TELL,OPEN).                                       | #\r\n"
				+ " |  permission: Permission to use the item.                                                     | #\r\n"
				+ " |  keep-open: To keep inventory open. default false.                                           | #\r\n"
				+ " |  permission-to-view: Permission to view the inventory. default none.                         | #\r\n"
				+ " |  skull: To use heads with skin. (url:address.png | textures: <Base64 code> | <player>)       | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " |                                                                                              | #\r\n"
				+ " +----------------------------------------------------------------------------------------------+ #");
		statsmenu.add("settings-name","&6&k.&r &8&lStats &6&k.");
		// Three rows of nine give slots 0 to 26; the slots used below, 12, 14, 16, 22 and 24, all
		// fit.
		statsmenu.add("settings-rows", 3);
		statsmenu.add("items.general.name","&6&l<3> &b&lGeneral &6&l<3>");
		// Lore placeholders take the form <stats_source-stat>, and the top items use
		// <top_source-stat_name_N> and _value_N for ranks 1 to 5.
		statsmenu.add("items.general.lore",Arrays.asList("&b&m-----------------------",
				"&b- &7Name: &f<player>",
				"&b- &7Nick: &f<stats_essentials-nick>",
				"&b- &7Votes: &f<stats_galistener-vote>",
				"&b- &7Rank: &f<stats_vault-rank>",
				"&b- &7Points: &f<stats_playerpoints-value>",
				"&b- &7Referrals: &f<stats_referralsystem-referrals>",
				"&b- &7Credits: &f<stats_supercredits-value>",
				"&b- &7Balance: &f<stats_vault-balance>",
				"&b- &7PlayTime: &f<stats_localstats-playtime>",
				"&b- &7BlocksBreak: &f<stats_localstats-blocksbreak>",
				"&b- &7BlocksPlaced: &f<stats_localstats-blocksplaced>",
				"&b&m-----------------------"));
		// Numeric material ids, resolved by loadItems through Material.getMaterial(int); an id of
		// 0 or one with no material drops the item.
		statsmenu.add("items.general.id",264);
		statsmenu.add("items.general.data-value",0);
		statsmenu.add("items.general.slot",12);
		statsmenu.add("items.general.keep-open",true);
		
		statsmenu.add("items.skywars.name","&6&l<3> &b&lSkyWars &6&l<3>");
		statsmenu.add("items.skywars.lore",Arrays.asList("&b&m-----------------------",
				"&b- &7Wins: &f<stats_skywarsreloaded-wins>",
				"&b- &7Wins: &f<stats_skywarsreloaded-wins>",
				"&b- &7Kills: &f<stats_skywarsreloaded-kills>",
				"&b- &7Deaths: &f<stats_skywarsreloaded-deaths>",
				"&b- &7Gamesplayed: &f<stats_skywarsreloaded-gamesplayed>",
				"&b- &7Score: &f<stats_skywarsreloaded-score>",
				"&b- &7Blocksplaced: &f<stats_skywarsreloaded-blocksplaced>",
				"&b- &7Balance: &f<stats_skywarsreloaded-balance>",
				"&b&m-----------------------"));
		statsmenu.add("items.skywars.id",388);
		statsmenu.add("items.skywars.data-value",0);
		statsmenu.add("items.skywars.slot",14);
		statsmenu.add("items.skywars.keep-open",true);
		
		statsmenu.add("items.pvp.name","&6&l<3> &b&lPVP &6&l<3>");
		statsmenu.add("items.pvp.lore",Arrays.asList("&b&m-----------------------",
				"&b- &7Death: &f<stats_pvpstats-death>",
				"&b- &7Eloscore: &f<stats_pvpstats-eloscore>",
				"&b- &7Kdr: &f<stats_pvpstats-kdr>",
				"&b- &7Kills: &f<stats_pvpstats-kills>",
				"&b- &7Maxstreak: &f<stats_pvpstats-maxstreak>",
				"&b&m-----------------------"));
		statsmenu.add("items.pvp.id",310);
		statsmenu.add("items.pvp.data-value",0);
		statsmenu.add("items.pvp.slot",16);
		statsmenu.add("items.pvp.keep-open",true);
		
		statsmenu.add("items.top-blocksbreak.name","&6&l<3> &b&lTop BlocksBreak &6&l<3>");
		statsmenu.add("items.top-blocksbreak.lore",Arrays.asList("&b&m-----------------------",
				"&61 &7<top_localstats-blocksbreak_name_1> &6: &f<top_localstats-blocksbreak_value_1>",
				"&62 &7<top_localstats-blocksbreak_name_2> &6: &f<top_localstats-blocksbreak_value_2>",
				"&63 &7<top_localstats-blocksbreak_name_3> &6: &f<top_localstats-blocksbreak_value_3>",
				"&64 &7<top_localstats-blocksbreak_name_4> &6: &f<top_localstats-blocksbreak_value_4>",
				"&65 &7<top_localstats-blocksbreak_name_5> &6: &f<top_localstats-blocksbreak_value_5>",
				"&b&m-----------------------"));
		statsmenu.add("items.top-blocksbreak.id",1);
		statsmenu.add("items.top-blocksbreak.data-value",0);
		statsmenu.add("items.top-blocksbreak.slot",22);
		statsmenu.add("items.top-blocksbreak.keep-open",true);
		
		statsmenu.add("items.top-blocksplaced.name","&6&l<3> &b&lTop BlocksPlaced &6&l<3>");
		statsmenu.add("items.top-blocksplaced.lore",Arrays.asList("&b&m-----------------------",
				"&61 &7<top_localstats-blocksplaced_name_1> &6: &f<top_localstats-blocksplaced_value_1>",
				"&62 &7<top_localstats-blocksplaced_name_2> &6: &f<top_localstats-blocksplaced_value_2>",
				"&63 &7<top_localstats-blocksplaced_name_3> &6: &f<top_localstats-blocksplaced_value_3>",
				"&64 &7<top_localstats-blocksplaced_name_4> &6: &f<top_localstats-blocksplaced_value_4>",
				"&65 &7<top_localstats-blocksplaced_name_5> &6: &f<top_localstats-blocksplaced_value_5>",
				"&b&m-----------------------"));
		statsmenu.add("items.top-blocksplaced.id",2);
		statsmenu.add("items.top-blocksplaced.data-value",0);
		statsmenu.add("items.top-blocksplaced.slot",24);
		statsmenu.add("items.top-blocksplaced.keep-open",true);
	}
	/**
	 * configdata runs on both paths, before load and before create.
	 */
	public void iniConfig()
	{
		config = new CoreConfig(this,"config");
		if(config.Exists())
		{
			configdata();
			config.load();
		}
		else
		{
			
			configdata();
			config.create();
		}
	}
	/**
	 * Unlike iniConfig, configstatsmenu runs only on the create path.
	 */
	public void iniStatsmenu()
	{
		statsmenu = new CoreConfig(this,"statsmenu");
		if(statsmenu.Exists())
		{
			statsmenu.load();
		}
		else
		{
			configstatsmenu();
			statsmenu.create();
		}
	}
	/**
	 * Uppercases first, so "es" and "Es" select Spanish; "EN", "fr" or any other value selects
	 * English.
	 */
	public void loadMessages()
	{
		switch(config.getString("messages").toUpperCase())
		{
		case "ES":
			iniMessagesES();
			break;
		case "EN":
			iniMessagesEN();
			break;
		default:
			iniMessagesEN();
			break;
		}
	}
	/**
	 * Entries are added on both paths, as with config.yml; the file name carries the language
	 * code.
	 */
	public void iniMessagesEN()
	{
		messages = new CoreConfig(this,"messages_EN");
		if(messages.Exists())
		{
			configMessagesEN();
			messages.load();
		}
		else
		{
			configMessagesEN();
			messages.create();
		}
	}
	/**
	 * Spanish counterpart of iniMessagesEN, with the same four keys.
	 */
	public void iniMessagesES()
	{
		messages = new CoreConfig(this,"messages_ES");
		if(messages.Exists())
		{
			configMessagesES();
			messages.load();
		}
		else
		{
			configMessagesES();
			messages.create();
		}
	}
	/**
	 * Both languages define the same four keys, so a new message needs adding to both methods.
	 */
	public void configMessagesEN()
	{	
	  	messages.add("no-console", "&cNot available in the console.");
	  	messages.add("no-permission", "&7You not have permission to use this command.");
	  	messages.add("error-command-stats", "&7Invalid argument. &7Use &e/stats &a<player>.");
	    messages.add("config-loaded", "&7config and messages and item loaded");
	}
	public void configMessagesES()
	{
	  	messages.add("no-console", "&cNo disponible en la consola.");
	  	messages.add("no-permission", "&7No tiene permiso para utilizar este comando.");
	  	messages.add("error-command-stats", "&7Argumento no válido. &7Usa &e/stats &a<player>.");
		messages.add("config-loaded", "&7config and messages and item loaded ");
	}
	/**
	 * Starts a new list each call so a reload keeps no stale or duplicate items. Expects statsmenu
	 * to hold an items section, and log must already be set.
	 */
	public void loadItems()
	{
		this.items = new ArrayList<>();
		ConfigurationSection itemsSection = this.statsmenu.getConfigurationSection("items");
		// Only direct children of items are read; each must pass four checks in order: a name, an
		// id, a nonzero id, and an id that maps to a Material. Failing items are logged and
		// skipped.
		for (String key : itemsSection.getKeys(false)) 
		{
			ConfigurationSection itemConfig = itemsSection.getConfigurationSection(key);
			if (!itemConfig.isSet("name")) 
			{
				log.info("The item " + key + " has no name!");
			}
			else {
				if (!itemConfig.isSet("id")) 
				{
					log.info("The item " + key + " has no ID!");
				} else if(itemConfig.getInt("id")==0)
				{
					log.info("The item " + key + " has an invalid item ID: " + itemConfig.getInt("id") + ".");
				}
				else if(Material.getMaterial(itemConfig.getInt("id")) == null)
				{
					log.info("The item " + key + " has an invalid item ID: " + itemConfig.getInt("id") + ".");
				}
				else 
				{
					Material material = Material.getMaterial(itemConfig.getInt("id"));
					String name = itemConfig.getString("name");
					// Missing slot, data-value or keep-open read as 0, 0 and false through
					// Bukkit's getInt and getBoolean defaults.
					Integer slot = itemConfig.getInt("slot");
					// The cast to short wraps values outside its range; 70000 becomes 4464.
					Short data = (short) itemConfig.getInt("data-value");
					Boolean kopen = itemConfig.getBoolean("keep-open");
					Item item = new Item(material);
					item.setName(name);
					item.setSlot(slot);
					item.setData(data);
					item.setkOpen(kopen);
					
					// lore and commands are optional; when absent or not lists, the Item keeps
					// whatever it was constructed with.
					if (itemConfig.isSet("lore") && itemConfig.isList("lore")) 
					{
						item.setLore(itemConfig.getStringList("lore"));
					}
					if (itemConfig.isSet("commands") && itemConfig.isList("commands")) 
					{
						item.setCommands(itemConfig.getStringList("commands"));
					}
					this.items.add(item);
				}
			}
		}
	}
	public static SuperStats getInstance()
	{
		return instance;
	}
	// Premium licence check against Spigot; a "false" reply aborts enabling.
	private static void loadConfig0() {
		// Connect and read are each limited to one second, and a timeout is an IOException, so a
		// slow service only delays enabling.
		try {
			URL u = new URL("https://api.spigotmc.org/legacy/premium.php?user_id=USER_ID&resource_id="+ 43594 +"&nonce="+ -2126451156);
			URLConnection con = u.openConnection();
			con.setConnectTimeout(1000);
			con.setReadTimeout(1000);
			((HttpURLConnection) con).setInstanceFollowRedirects(true);
			// Only the first line of the reply is compared; any reply other than exactly "false",
			// including a null line, lets enabling continue.
			String response = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			if ("false".equals(response)) {
				throw new RuntimeException("Access to this plugin has been disabled! Please contact the author!");
			}
		} catch (IOException ignored) {
		}
	}
}

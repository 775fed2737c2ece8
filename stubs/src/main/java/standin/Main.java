// Stand-in for a Bukkit server's start-up and console (org.bukkit host): loads the plug-ins, ticks the scheduler, reads console words.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.zip.ZipEntry;

import me.clip.placeholderapi.PlaceholderAPI;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main
{
	private static final String EOF = new String("end of input");
	private static StandInServer server;
	private static long tick, waitUntil;

	public static void main(String[] args) throws Exception
	{
		server = new StandInServer();
		Bukkit.setServer(server);
		PluginManager pm = server.getPluginManager();
		loadStandIns(pm);
		List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
		File[] jars = new File("plugins").listFiles();
		if(jars != null)
		{
			// Jars load in sorted file-name order, and nothing here reads depend, softdepend or
			// loadbefore, which a real server uses to order loading and enabling.
			Arrays.sort(jars);
			for(File jar : jars)
			{
				if(jar.isFile() && jar.getName().endsWith(".jar"))
				{
					JavaPlugin plugin = loadJar(jar);
					if(plugin != null && pm.getPlugin(plugin.getName()) == null)
					{
						pm.addPlugin(plugin);
						loaded.add(plugin);
					}
					else if(plugin != null)
					{
						server.getLogger().severe("Skipping " + jar + ": a plug-in named " + plugin.getName() + " is loaded already");
					}
				}
			}
		}
		// Enabling starts only after every jar is loaded, as on a real server, but no onLoad step
		// runs before it.
		for(JavaPlugin plugin : loaded)
		{
			pm.enablePlugin(plugin);
		}
		server.getLogger().info("Done");
		final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread("Console reader")
		{
			@Override
			public void run()
			{
				try
				{
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
					for(String line; (line = in.readLine()) != null;)
					{
						lines.put(line);
					}
				}
				catch(Exception e)
				{
					server.getLogger().log(Level.SEVERE, "Console input failed", e);
				}
				lines.add(EOF);
			}
		};
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		loop:
		while(true)
		{
			tick++;
			server.getScheduler().tick();
			while(tick >= waitUntil)
			{
				String line = lines.poll();
				if(line == null)
				{
					break;
				}
				if(line == EOF || line.trim().equals("stop"))
				{
					break loop;
				}
				try
				{
					handle(line.trim());
				}
				catch(Throwable e)
				{
					server.getLogger().log(Level.SEVERE, "Error handling console line: " + line, e);
				}
			}
			next += 50000000L;
			long sleep = next - System.nanoTime();
			if(sleep > 0)
			{
				Thread.sleep(sleep / 1000000L, (int) (sleep % 1000000L));
			}
			else if(sleep < -1000000000L)
			{
				next = System.nanoTime();
			}
		}
		server.getLogger().info("Stopping the server");
		pm.disablePlugins();
		System.out.flush();
		System.exit(0);
	}

	// The plug-ins that standin.yml names, made by StandIns, enabled in file order.
	private static void loadStandIns(PluginManager pm) throws Exception
	{
		File file = new File("standin.yml");
		YamlConfiguration yml = new YamlConfiguration();
		if(file.exists())
		{
			yml.load(file);
		}
		StandIns.yml = yml;
		for(String key : yml.getKeys(false))
		{
			JavaPlugin plugin = StandIns.create(key);
			if(plugin == null)
			{
				server.getLogger().warning("No stand-in plug-in for " + key + " in standin.yml");
				continue;
			}
			plugin.init(new PluginDescriptionFile(key, "1.0", plugin.getClass().getName()), new File("plugins", key));
			pm.addPlugin(plugin);
			pm.enablePlugin(plugin);
		}
	}

	// Makes the main class of a plug-in jar as its plugin.yml says, in its own class loader; null (logged) on failure.
	@SuppressWarnings("unchecked")
	private static JavaPlugin loadJar(File jar)
	{
		try
		{
			Map<String, Object> yml;
			try(JarFile jf = new JarFile(jar))
			{
				ZipEntry entry = jf.getEntry("plugin.yml");
				if(entry == null)
				{
					throw new IllegalStateException("no plugin.yml");
				}
				try(InputStream in = jf.getInputStream(entry))
				{
					yml = (Map<String, Object>) new Yaml().load(IOUtils.toString(in, StandardCharsets.UTF_8));
				}
			}
			// A real server rejects a plugin.yml without name, version or main; here a missing
			// value becomes the text null. With no main, Class.forName fails and the jar is
			// skipped; with no name, the plug-in is named null.
			String name = String.valueOf(yml.get("name"));
			Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();
			if(yml.get("commands") instanceof Map)
			{
				for(Map.Entry<?, ?> e : ((Map<?, ?>) yml.get("commands")).entrySet())
				{
					commands.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? (Map<String, Object>) e.getValue() : new LinkedHashMap<String, Object>());
				}
			}
			Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();
			if(yml.get("permissions") instanceof Map)
			{
				for(Map.Entry<?, ?> e : ((Map<?, ?>) yml.get("permissions")).entrySet())
				{
					Object def = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("default") : null;
					// Only a default of true counts. Bukkit's not op default, which grants the
					// permission to non-ops, is taken as false here.
					permissions.put(String.valueOf(e.getKey()), def != null && def.toString().equalsIgnoreCase("true"));
				}
			}
			PluginDescriptionFile description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")), String.valueOf(yml.get("main")), commands, permissions);
			server.getLogger().info("Loading " + name + " v" + description.getVersion());
			URLClassLoader loader = new PluginLoader(jar.toURI().toURL());
			JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
			plugin.init(description, new File("plugins", name));
			return plugin;
		}
		catch(Throwable e)
		{
			server.getLogger().log(Level.SEVERE, "Could not load " + jar, e);
			return null;
		}
	}

	// A plug-in's class loader that also finds the classes of the other plug-ins, as a server's does.
	private static class PluginLoader extends URLClassLoader
	{
		private static final List<PluginLoader> all = new ArrayList<PluginLoader>();

		PluginLoader(URL jar)
		{
			super(new URL[] {jar}, Main.class.getClassLoader());
			all.add(this);
		}

		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException
		{
			try
			{
				return super.findClass(name);
			}
			catch(ClassNotFoundException e)
			{
				for(PluginLoader other : all)
				{
					if(other != this && other.getResource(name.replace('.', '/') + ".class") != null)
					{
						return other.loadClass(name);
					}
				}
				throw e;
			}
		}
	}

	private static void handle(String line)
	{
		if(line.isEmpty())
		{
			return;
		}
		String[] w = line.split(" +");
		String word = w[0];
		if(word.equals("wait") && w.length == 2)
		{
			waitUntil = tick + Math.round(Double.parseDouble(w[1]) * 20);
			return;
		}
		// A real console sends every line to a command. Here these words act as players in a game
		// instead, and any other word, or a known word with no name after it, goes to
		// dispatchCommand.
		boolean known = Arrays.asList("join", "quit", "op", "break", "place", "death", "chat", "click", "papi").contains(word);
		if(!known || w.length < 2)
		{
			server.dispatchCommand(server.getConsoleSender(), line);
			return;
		}
		String name = w[1];
		String[] parts = line.split(" +", 3);
		String rest = parts.length > 2 ? parts[2] : "";
		if(word.equals("join"))
		{
			StandInPlayer p = server.player(name);
			if(p.isOnline())
			{
				StandInServer.print("[join " + name + "] is online already");
				return;
			}
			p.setOnline(true);
			StandInServer.print(name + " joined the game");
			call(new PlayerJoinEvent(p));
			return;
		}
		if(word.equals("op"))
		{
			server.player(name).setOp(true);
			StandInServer.print(name + " is now an operator");
			return;
		}
		StandInPlayer p = server.online(name);
		if(p == null)
		{
			StandInServer.print("[" + word + " " + name + "] is not online");
			return;
		}
		if(word.equals("quit"))
		{
			call(new PlayerQuitEvent(p));
			p.closeInventory();
			p.setOnline(false);
			StandInServer.print(name + " left the game");
		}
		else if(word.equals("break"))
		{
			call(new BlockBreakEvent(p));
		}
		else if(word.equals("place"))
		{
			call(new BlockPlaceEvent(p));
		}
		else if(word.equals("death"))
		{
			StandInPlayer killer = rest.isEmpty() ? null : server.online(rest.trim());
			if(!rest.isEmpty() && killer == null)
			{
				StandInServer.print("[death " + name + "] killer " + rest.trim() + " is not online");
				return;
			}
			p.setKiller(killer);
			call(new PlayerDeathEvent(p));
		}
		else if(word.equals("chat"))
		{
			p.chat(rest);
		}
		else if(word.equals("click"))
		{
			if(p.getOpen() == null)
			{
				StandInServer.print("[click " + name + " " + rest + "] no inventory open");
				return;
			}
			InventoryClickEvent event = new InventoryClickEvent(p, p.getOpen(), Integer.parseInt(rest.trim()));
			call(event);
			StandInServer.print("[click " + name + " " + rest.trim() + "] " + (event.isCancelled() ? "cancelled" : "not cancelled"));
		}
		else if(word.equals("papi"))
		{
			if(!server.getPluginManager().isPluginEnabled("PlaceholderAPI"))
			{
				StandInServer.print("[papi " + name + "] PlaceholderAPI is not enabled");
				return;
			}
			StandInServer.print("[papi " + name + "] " + PlaceholderAPI.setPlaceholders(p, rest));
		}
	}

	private static void call(Event event)
	{
		server.getPluginManager().callEvent(event);
	}
}

// Stand-in for a Bukkit server (org.bukkit.Server): players, console, logger, commands and printing.
package standin;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server
{
	private static final PrintStream OUT;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Logger logger = Logger.getLogger("StandIn");
	// every player seen, by name, in order of first join; the online ones have isOnline()
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	final World world = new World()
	{
		@Override
		public String getName()
		{
			return "world";
		}
	};
	private final ConsoleCommandSender console = new ConsoleCommandSender()
	{
		@Override
		public void sendMessage(String message)
		{
			print(message);
		}

		@Override
		public boolean hasPermission(String permission)
		{
			return true;
		}

		@Override
		public boolean isOp()
		{
			return true;
		}

		@Override
		public String getName()
		{
			return "CONSOLE";
		}
	};

	static
	{
		try
		{
			OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
			System.setOut(OUT);
			System.setErr(OUT);
		}
		catch(UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public StandInServer()
	{
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				String text = "[" + record.getLevel().getName() + "] " + new java.util.logging.SimpleFormatter().formatMessage(record);
				if(record.getThrown() != null)
				{
					StringWriter trace = new StringWriter();
					record.getThrown().printStackTrace(new PrintWriter(trace));
					text += "\n" + trace.toString().trim();
				}
				print(text);
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		});
	}

	// One line (or several) to standard output, whole, from any thread.
	public static void print(String text)
	{
		synchronized(OUT)
		{
			OUT.println(text);
			OUT.flush();
		}
	}

	@Override
	public String getBukkitVersion()
	{
		return "1.12.2-R0.1-SNAPSHOT";
	}

	// The player of that name, made (offline) if new.
	public synchronized StandInPlayer player(String name)
	{
		StandInPlayer p = players.get(name);
		if(p == null)
		{
			p = new StandInPlayer(this, name);
			players.put(name, p);
		}
		return p;
	}

	// The online player of exactly that name, or null.
	public synchronized StandInPlayer online(String name)
	{
		StandInPlayer p = players.get(name);
		return p != null && p.isOnline() ? p : null;
	}

	@Override
	public synchronized Collection<? extends Player> getOnlinePlayers()
	{
		List<StandInPlayer> list = new ArrayList<StandInPlayer>();
		for(StandInPlayer p : players.values())
		{
			if(p.isOnline())
			{
				list.add(p);
			}
		}
		return list;
	}

	// The online player of that whole name, in any case.
	@Override
	public Player getPlayerExact(String name)
	{
		for(Player p : getOnlinePlayers())
		{
			if(p.getName().equalsIgnoreCase(name))
			{
				return p;
			}
		}
		return null;
	}

	@Override
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	@Override
	public ServicesManager getServicesManager()
	{
		return servicesManager;
	}

	@Override
	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	@Override
	public ConsoleCommandSender getConsoleSender()
	{
		return console;
	}

	@Override
	public Logger getLogger()
	{
		return logger;
	}

	// Runs "label args..." with the command of that name (in any case) from an enabled plug-in's plugin.yml.
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.trim().split(" +");
		String label = words[0];
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		for(Plugin plugin : pluginManager.getPlugins())
		{
			PluginCommand command = plugin instanceof JavaPlugin ? ((JavaPlugin) plugin).getCommand(label) : null;
			if(command == null)
			{
				continue;
			}
			// A disabled plug-in's command only sends a message to the sender and returns false
			// here, where Bukkit's PluginCommand throws a CommandException.
			if(!plugin.isEnabled())
			{
				sender.sendMessage("Cannot run command " + label + ": " + plugin.getName() + " is disabled");
				return false;
			}
			// An error from the command is logged, and the call still returns true. Bukkit's
			// command map instead wraps the error in a CommandException that dispatchCommand
			// passes on.
			try
			{
				command.execute(sender, label, args);
			}
			catch(Throwable e)
			{
				logger.log(Level.SEVERE, "Error running command '" + commandLine + "' in " + plugin.getName(), e);
			}
			return true;
		}
		sender.sendMessage("Unknown command: " + commandLine);
		return false;
	}

	@Override
	public int broadcastMessage(String message)
	{
		Collection<? extends Player> online = getOnlinePlayers();
		for(Player p : online)
		{
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size() + 1;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		return new Inventory(owner, size, title);
	}
}

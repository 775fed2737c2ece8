// Stand-in for the Bukkit API (org.bukkit): the plug-ins, their listeners and the events they take.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler
	{
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final Class<?> type;

		Handler(Plugin plugin, Listener listener, Method method, Class<?> type)
		{
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.type = type;
		}
	}

	public synchronized void addPlugin(Plugin plugin)
	{
		plugins.put(plugin.getName(), plugin);
	}

	public synchronized Plugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	public synchronized Plugin[] getPlugins()
	{
		return plugins.values().toArray(new Plugin[0]);
	}

	public boolean isPluginEnabled(String name)
	{
		Plugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	/**
	 * Unlike Bukkit, which throws when the plug-in is not enabled, this stub also registers
	 * listeners of a disabled plug-in.
	 */
	public synchronized void registerEvents(Listener listener, Plugin plugin)
	{
		Set<Method> methods = new LinkedHashSet<Method>();
		for(Method m : listener.getClass().getMethods())
		{
			methods.add(m);
		}
		for(Method m : listener.getClass().getDeclaredMethods())
		{
			methods.add(m);
		}
		for(Method m : methods)
		{
			Class<?>[] params = m.getParameterTypes();
			if(m.getAnnotation(EventHandler.class) == null || m.isBridge() || m.isSynthetic() || params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			{
				continue;
			}
			m.setAccessible(true);
			handlers.add(new Handler(plugin, listener, m, params[0]));
		}
	}

	// Hands the event to each listener of an enabled plug-in that takes its type, in order of registration.
	public void callEvent(Event event)
	{
		// Handlers run only in registration order. This stub's EventHandler has no priority or
		// ignoreCancelled, which Bukkit uses to order handlers and to skip cancelled events.
		List<Handler> list;
		synchronized(this)
		{
			list = new ArrayList<Handler>(handlers);
		}
		for(Handler h : list)
		{
			if(!h.type.isInstance(event) || !h.plugin.isEnabled())
			{
				continue;
			}
			try
			{
				h.method.invoke(h.listener, event);
			}
			catch(ReflectiveOperationException e)
			{
				Bukkit.getLogger().log(Level.SEVERE, "Error in " + h.plugin.getName() + " handling " + event.getClass().getSimpleName(), e instanceof InvocationTargetException ? e.getCause() : e);
			}
		}
	}

	/**
	 * Unlike Bukkit, this stub registers none of the plug-in's plugin.yml commands and fires no
	 * enable event.
	 */
	public void enablePlugin(Plugin plugin)
	{
		if(plugin.isEnabled())
		{
			return;
		}
		Bukkit.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		setEnabled(plugin, true);
		try
		{
			plugin.onEnable();
		}
		catch(Throwable e)
		{
			Bukkit.getLogger().log(Level.SEVERE, "Error enabling " + plugin.getName(), e);
			disablePlugin(plugin);
		}
	}

	public void disablePlugin(Plugin plugin)
	{
		if(!plugin.isEnabled())
		{
			return;
		}
		Bukkit.getLogger().info("Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try
		{
			plugin.onDisable();
		}
		catch(Throwable e)
		{
			Bukkit.getLogger().log(Level.SEVERE, "Error disabling " + plugin.getName(), e);
		}
		setEnabled(plugin, false);
		synchronized(this)
		{
			for(int i = handlers.size() - 1; i >= 0; i--)
			{
				if(handlers.get(i).plugin == plugin)
				{
					handlers.remove(i);
				}
			}
		}
		Bukkit.getServer().getScheduler().cancelTasks(plugin);
		Bukkit.getServicesManager().unregisterAll(plugin);
	}

	public void disablePlugins()
	{
		Plugin[] all = getPlugins();
		for(int i = all.length - 1; i >= 0; i--)
		{
			disablePlugin(all[i]);
		}
	}

	// True where an enabled plug-in's plugin.yml declares the permission with default true.
	public boolean isPermissionDefaultTrue(String permission)
	{
		for(Plugin plugin : getPlugins())
		{
			Boolean def = plugin.isEnabled() ? plugin.getDescription().getPermissionDefaults().get(permission) : null;
			if(def != null && def)
			{
				return true;
			}
		}
		return false;
	}

	private static void setEnabled(Plugin plugin, boolean enabled)
	{
		if(plugin instanceof JavaPlugin)
		{
			((JavaPlugin) plugin).setEnabled(enabled);
		}
	}
}

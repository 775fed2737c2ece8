// Stand-in for the Bukkit API (org.bukkit): the registry of services that plug-ins provide.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

public class ServicesManager
{
	private final List<RegisteredServiceProvider<?>> registrations = new ArrayList<RegisteredServiceProvider<?>>();

	public synchronized <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority)
	{
		registrations.add(new RegisteredServiceProvider<T>(service, provider, plugin, priority));
	}

	// The registration of the highest priority; the earliest among equals.
	@SuppressWarnings("unchecked")
	public synchronized <T> RegisteredServiceProvider<T> getRegistration(Class<T> service)
	{
		RegisteredServiceProvider<T> best = null;
		for(RegisteredServiceProvider<?> r : registrations)
		{
			if(r.getService() == service && (best == null || r.getPriority().compareTo(best.getPriority()) > 0))
			{
				best = (RegisteredServiceProvider<T>) r;
			}
		}
		return best;
	}

	public synchronized void unregisterAll(Plugin plugin)
	{
		for(int i = registrations.size() - 1; i >= 0; i--)
		{
			if(registrations.get(i).getPlugin() == plugin)
			{
				registrations.remove(i);
			}
		}
	}
}

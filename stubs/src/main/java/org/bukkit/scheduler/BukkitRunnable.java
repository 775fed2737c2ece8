// Stand-in for the Bukkit API (org.bukkit): a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * This stub has no cancel method, unlike Bukkit's BukkitRunnable.
 */
public abstract class BukkitRunnable implements Runnable
{
	private BukkitTask task;

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period)
	{
		checkNotScheduled();
		return task = Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public synchronized BukkitTask runTaskLaterAsynchronously(Plugin plugin, long delay)
	{
		checkNotScheduled();
		return task = Bukkit.getServer().getScheduler().runTaskLaterAsynchronously(plugin, this, delay);
	}

	private void checkNotScheduled()
	{
		if(task != null)
		{
			throw new IllegalStateException("already scheduled as task " + task.getTaskId());
		}
	}
}

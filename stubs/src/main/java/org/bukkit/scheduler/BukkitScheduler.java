// Stand-in for the Bukkit API (org.bukkit): runs plug-ins' tasks by server ticks, sync on the main thread or async off it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int nextId = 1;
	private final ExecutorService async = Executors.newCachedThreadPool(new ThreadFactory()
	{
		private int count;

		@Override
		public synchronized Thread newThread(Runnable r)
		{
			Thread t = new Thread(r, "Scheduler async " + (++count));
			t.setDaemon(true);
			return t;
		}
	});

	private class Task implements BukkitTask, Runnable
	{
		final int id;
		final Plugin owner;
		final Runnable body;
		final boolean sync;
		final long period;
		long next;
		volatile boolean cancelled;

		Task(int id, Plugin owner, Runnable body, boolean sync, long delay, long period)
		{
			this.id = id;
			this.owner = owner;
			this.body = body;
			this.sync = sync;
			this.next = currentTick + Math.max(1, delay);
			this.period = period;
		}

		@Override
		public int getTaskId()
		{
			return id;
		}

		@Override
		public void run()
		{
			if(cancelled)
			{
				return;
			}
			try
			{
				body.run();
			}
			catch(Throwable e)
			{
				Bukkit.getLogger().log(Level.WARNING, "Task #" + id + " of " + owner.getName() + " threw an exception", e);
			}
		}
	}

	private synchronized Task add(Plugin plugin, Runnable body, boolean sync, long delay, long period)
	{
		// A null plug-in also gives IllegalStateException here. Bukkit throws
		// IllegalArgumentException for null, and IllegalPluginAccessException for a disabled
		// plug-in.
		if(plugin == null || !plugin.isEnabled())
		{
			throw new IllegalStateException("cannot schedule a task for a disabled plug-in " + (plugin == null ? null : plugin.getName()));
		}
		Task task = new Task(nextId++, plugin, body, sync, delay, period);
		tasks.add(task);
		return task;
	}

	public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay)
	{
		return add(plugin, task, false, delay, -1).id;
	}

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task)
	{
		return add(plugin, task, false, 0, -1);
	}

	public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay)
	{
		return add(plugin, task, false, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period)
	{
		return add(plugin, task, true, delay, Math.max(1, period));
	}

	public synchronized void cancelTasks(Plugin plugin)
	{
		for(Iterator<Task> it = tasks.iterator(); it.hasNext();)
		{
			Task t = it.next();
			if(t.owner == plugin)
			{
				t.cancelled = true;
				it.remove();
			}
		}
	}

	// Called by the server on the main thread once a tick: runs the sync tasks that are due and starts the async ones.
	public void tick()
	{
		List<Task> due = new ArrayList<Task>();
		synchronized(this)
		{
			currentTick++;
			for(Iterator<Task> it = tasks.iterator(); it.hasNext();)
			{
				Task t = it.next();
				if(t.next <= currentTick)
				{
					due.add(t);
					if(t.period > 0)
					{
						t.next = currentTick + t.period;
					}
					else
					{
						it.remove();
					}
				}
			}
		}
		for(Task t : due)
		{
			if(t.sync)
			{
				t.run();
			}
			else
			{
				async.execute(t);
			}
		}
	}
}

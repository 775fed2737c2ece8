// Stand-in for a Bukkit player (org.bukkit.entity.Player): prints what is sent or shown to it.
package standin;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInPlayer implements Player
{
	private final StandInServer server;
	private final String name;
	private final UUID uuid;
	private volatile boolean op, online;
	private volatile Player killer;
	private volatile Inventory open;

	StandInPlayer(StandInServer server, String name)
	{
		this.server = server;
		this.name = name;
		this.uuid = StandIns.uuid(name);
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public UUID getUniqueId()
	{
		return uuid;
	}

	@Override
	public boolean isOp()
	{
		return op;
	}

	@Override
	public void setOp(boolean op)
	{
		this.op = op;
	}

	@Override
	public boolean isOnline()
	{
		return online;
	}

	void setOnline(boolean online)
	{
		this.online = online;
	}

	@Override
	public Player getPlayer()
	{
		return online ? this : null;
	}

	@Override
	public Player getKiller()
	{
		return killer;
	}

	void setKiller(Player killer)
	{
		this.killer = killer;
	}

	@Override
	public Location getLocation()
	{
		// Every player stands at 0, 64, 0 in the single world, unlike Bukkit.
		return new Location(server.world, 0, 64, 0);
	}

	@Override
	public World getWorld()
	{
		return server.world;
	}

	@Override
	public void sendMessage(String message)
	{
		StandInServer.print("[to " + name + "] " + message);
	}

	// True for operators; for others where an enabled plug-in declares the permission with default true.
	@Override
	public boolean hasPermission(String permission)
	{
		// Ops get every permission here. In Bukkit, a declared permission whose default is false
		// or not op is denied to ops too.
		return op || server.getPluginManager().isPermissionDefaultTrue(permission);
	}

	@Override
	public void chat(String text)
	{
		// Unlike Bukkit, no chat or command-preprocess event fires. Text after a slash goes
		// straight to dispatchCommand, and other text is only printed.
		if(text.startsWith("/"))
		{
			server.dispatchCommand(this, text.substring(1));
		}
		else
		{
			StandInServer.print("<" + name + "> " + text);
		}
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		StandInServer.print("[sound " + name + "] " + sound + " " + volume + " " + pitch);
	}

	// The inventory this player has open, or null.
	Inventory getOpen()
	{
		return open;
	}

	// Prints the title and size, then each filled slot and its lore lines.
	@Override
	public void openInventory(Inventory inventory)
	{
		closeInventory();
		open = inventory;
		StringBuilder text = new StringBuilder("[inventory " + name + "] open size=" + inventory.getSize() + " title=" + inventory.getName());
		for(int i = 0; i < inventory.getSize(); i++)
		{
			ItemStack item = inventory.getItem(i);
			if(item == null)
			{
				continue;
			}
			ItemMeta meta = item.getItemMeta();
			text.append("\n[slot ").append(i).append("] ").append(item.getType()).append(':').append(item.getDurability());
			text.append(" name=").append(meta.hasDisplayName() ? meta.getDisplayName() : "");
			List<String> lore = meta.getLore();
			if(lore != null)
			{
				for(String line : lore)
				{
					text.append("\n[slot ").append(i).append("] lore=").append(line);
				}
			}
		}
		StandInServer.print(text.toString());
	}

	@Override
	public void closeInventory()
	{
		if(open != null)
		{
			open = null;
			StandInServer.print("[inventory " + name + "] closed");
		}
	}

	@Override
	public String toString()
	{
		return "StandInPlayer{name=" + name + "}";
	}
}

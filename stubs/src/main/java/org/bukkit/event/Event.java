// Stand-in for the Bukkit API (org.bukkit): something that happened on the server.
package org.bukkit.event;

public abstract class Event
{
}

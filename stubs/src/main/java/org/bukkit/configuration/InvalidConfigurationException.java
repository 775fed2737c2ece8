// Stand-in for the Bukkit API (org.bukkit): a configuration text that cannot be read.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message)
	{
		super(message);
	}

	public InvalidConfigurationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}

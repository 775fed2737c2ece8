// Stand-in for the Bukkit API (org.bukkit): the options of a YAML configuration (copy defaults, header).
package org.bukkit.configuration.file;

public class YamlConfigurationOptions
{
	private final YamlConfiguration config;
	private String header;

	YamlConfigurationOptions(YamlConfiguration config)
	{
		this.config = config;
	}

	public YamlConfigurationOptions copyDefaults(boolean value)
	{
		config.copyDefaults(value);
		return this;
	}

	public YamlConfigurationOptions header(String value)
	{
		header = value;
		return this;
	}

	public String header()
	{
		return header;
	}
}

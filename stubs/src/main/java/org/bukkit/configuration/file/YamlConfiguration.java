// Stand-in for the Bukkit API (org.bukkit): a configuration read from and written to a YAML file (by SnakeYAML).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends MemorySection
{
	private final YamlConfigurationOptions options = new YamlConfigurationOptions(this);

	public YamlConfigurationOptions options()
	{
		return options;
	}

	void copyDefaults(boolean value)
	{
		setCopyDefaults(value);
	}

	// Replaces the values with those of the file (defaults and options stay).
	public void load(File file) throws IOException, InvalidConfigurationException
	{
		loadFromString(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
	}

	public void loadFromString(String text) throws InvalidConfigurationException
	{
		Object data;
		try
		{
			data = new Yaml().load(text);
		}
		catch(YAMLException e)
		{
			throw new InvalidConfigurationException("invalid YAML: " + e.getMessage(), e);
		}
		if(data != null && !(data instanceof Map))
		{
			throw new InvalidConfigurationException("the top level is not a map of keys");
		}
		map.clear();
		if(data != null)
		{
			for(Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet())
			{
				set(String.valueOf(e.getKey()), e.getValue());
			}
		}
	}

	// The header as # lines, then the values (with the defaults not set, when copyDefaults is on).
	public String saveToString()
	{
		if(copyDefaultsOption())
		{
			for(String key : defaults().getKeys(true))
			{
				Object value = defaults().get(key);
				if(!(value instanceof MemorySection) && getExplicit(key) == null)
				{
					set(key, value);
				}
			}
		}
		StringBuilder out = new StringBuilder();
		if(options.header() != null)
		{
			for(String line : options.header().split("\r\n|\r|\n", -1))
			{
				out.append(line.isEmpty() ? "#" : "# " + line).append('\n');
			}
			out.append('\n');
		}
		if(!map.isEmpty())
		{
			DumperOptions dump = new DumperOptions();
			dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
			dump.setIndent(2);
			dump.setWidth(4096);
			dump.setAllowUnicode(true);
			out.append(new Yaml(dump).dump(toMap()));
		}
		return out.toString();
	}

	// Writes the file, making missing parent folders.
	public void save(File file) throws IOException
	{
		FileUtils.writeStringToFile(file, saveToString(), StandardCharsets.UTF_8);
	}
}

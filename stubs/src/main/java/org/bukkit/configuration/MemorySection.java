// Stand-in for the Bukkit API (org.bukkit): a configuration section kept in memory, with defaults from its root.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection
{
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final MemorySection root;
	private final String fullPath;
	private MemorySection defaults;
	private boolean copyDefaults;

	// A root section.
	protected MemorySection()
	{
		this.root = this;
		this.fullPath = "";
	}

	private MemorySection(MemorySection root, String fullPath)
	{
		this.root = root;
		this.fullPath = fullPath;
	}

	protected boolean copyDefaultsOption()
	{
		return root.copyDefaults;
	}

	protected void setCopyDefaults(boolean copy)
	{
		root.copyDefaults = copy;
	}

	// The root's section of defaults, made when first needed.
	protected MemorySection defaults()
	{
		if(root.defaults == null)
		{
			root.defaults = new MemorySection();
		}
		return root.defaults;
	}

	private Object getDefault(String path)
	{
		if(root.defaults == null)
		{
			return null;
		}
		return root.defaults.getExplicit(fullPath.isEmpty() ? path : fullPath + "." + path);
	}

	// The value set at path in this section, without defaults.
	protected Object getExplicit(String path)
	{
		if(path.isEmpty())
		{
			return this;
		}
		MemorySection section = this;
		String[] parts = path.split("\\.", -1);
		for(int i = 0; i < parts.length - 1; i++)
		{
			Object next = section.map.get(parts[i]);
			if(!(next instanceof MemorySection))
			{
				return null;
			}
			section = (MemorySection) next;
		}
		return section.map.get(parts[parts.length - 1]);
	}

	@Override
	public Object get(String path)
	{
		Object value = getExplicit(path);
		return value != null ? value : getDefault(path);
	}

	@Override
	public Set<String> getKeys(boolean deep)
	{
		Set<String> keys = new LinkedHashSet<String>();
		addKeys(keys, "", deep);
		// Keys of the defaults are added here whether or not copyDefaults is on, while Bukkit adds
		// them only when it is on.
		Object def = root.defaults == null ? null : root.defaults.getExplicit(fullPath);
		if(def instanceof MemorySection)
		{
			((MemorySection) def).addKeys(keys, "", deep);
		}
		return keys;
	}

	private void addKeys(Set<String> keys, String prefix, boolean deep)
	{
		for(Map.Entry<String, Object> e : map.entrySet())
		{
			keys.add(prefix + e.getKey());
			if(deep && e.getValue() instanceof MemorySection)
			{
				((MemorySection) e.getValue()).addKeys(keys, prefix + e.getKey() + ".", true);
			}
		}
	}

	@Override
	public String getString(String path)
	{
		Object value = get(path);
		// Lists and sections give null here, while Bukkit's getString returns the toString of any
		// value that is not null.
		return value == null || value instanceof MemorySection || value instanceof List ? null : value.toString();
	}

	@Override
	public int getInt(String path)
	{
		return (int) getNumber(path);
	}

	@Override
	public long getLong(String path)
	{
		Object value = get(path);
		return value instanceof Number && !(value instanceof Double || value instanceof Float) ? ((Number) value).longValue() : (long) getNumber(path);
	}

	@Override
	public double getDouble(String path)
	{
		return getNumber(path);
	}

	/**
	 * getInt, getDouble and getLong for non-integral values read through this, and a String is
	 * parsed as a number, so "12" gives 12 and "x" gives 0. Bukkit ignores a String here and gives
	 * the default number or 0.
	 */
	private double getNumber(String path)
	{
		Object value = get(path);
		if(value instanceof Number)
		{
			return ((Number) value).doubleValue();
		}
		if(value instanceof String)
		{
			try
			{
				return Double.parseDouble(((String) value).trim());
			}
			catch(NumberFormatException e)
			{
				return 0;
			}
		}
		return 0;
	}

	@Override
	public boolean getBoolean(String path)
	{
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	@Override
	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if(value instanceof List)
		{
			for(Object o : (List<?>) value)
			{
				if(o != null && !(o instanceof Map) && !(o instanceof List))
				{
					list.add(o.toString());
				}
			}
		}
		return list;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path)
	{
		Object value = get(path);
		return value instanceof MemorySection ? (MemorySection) value : null;
	}

	@Override
	public boolean contains(String path)
	{
		return get(path) != null;
	}

	@Override
	public boolean isSet(String path)
	{
		return getExplicit(path) != null || (copyDefaultsOption() && getDefault(path) != null);
	}

	@Override
	public boolean isList(String path)
	{
		return get(path) instanceof List;
	}

	// Sets a value; null removes it; a Map becomes a section.
	@Override
	public void set(String path, Object value)
	{
		MemorySection section = this;
		String[] parts = path.split("\\.", -1);
		for(int i = 0; i < parts.length - 1; i++)
		{
			Object next = section.map.get(parts[i]);
			if(!(next instanceof MemorySection))
			{
				if(value == null)
				{
					return;
				}
				next = new MemorySection(root, section.childPath(parts[i]));
				section.map.put(parts[i], next);
			}
			section = (MemorySection) next;
		}
		String key = parts[parts.length - 1];
		if(value == null)
		{
			section.map.remove(key);
		}
		else if(value instanceof Map)
		{
			MemorySection child = new MemorySection(root, section.childPath(key));
			for(Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
			{
				child.set(String.valueOf(e.getKey()), e.getValue());
			}
			section.map.put(key, child);
		}
		else
		{
			section.map.put(key, value);
		}
	}

	private String childPath(String key)
	{
		return fullPath.isEmpty() ? key : fullPath + "." + key;
	}

	@Override
	public void addDefault(String path, Object value)
	{
		defaults().set(fullPath.isEmpty() ? path : fullPath + "." + path, value);
	}

	// This section as plain maps and values, for writing out.
	protected Map<String, Object> toMap()
	{
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for(Map.Entry<String, Object> e : map.entrySet())
		{
			Object v = e.getValue();
			out.put(e.getKey(), v instanceof MemorySection ? ((MemorySection) v).toMap() : v);
		}
		return out;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[path='" + fullPath + "']";
	}
}

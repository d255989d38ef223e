// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	/**
	 * There are no defaults here: a missing path gives the getter's def, 0 or null, where Bukkit
	 * first looks in the root's defaults.
	 */
	private Object get(String path) {
		// The path separator is always '.', where Bukkit reads it from the root's options.
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : ((MemorySection) section).get(path.substring(dot + 1));
	}

	@Override
	public boolean contains(String path) {
		return get(path) != null;
	}

	@Override
	public ConfigurationSection createSection(String path) {
		MemorySection section = new MemorySection();
		set(path, section);
		return section;
	}

	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			String key = path.substring(0, dot);
			// A value standing where a section is needed is replaced by one.
			ConfigurationSection section = getConfigurationSection(key);
			if (section == null) section = createSection(key);
			section.set(path.substring(dot + 1), value);
		} else if (value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	@Override
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			values.put(entry.getKey(), entry.getValue());
			if (deep && entry.getValue() instanceof MemorySection) {
				for (Map.Entry<String, Object> sub : ((MemorySection) entry.getValue()).getValues(true).entrySet()) {
					values.put(entry.getKey() + "." + sub.getKey(), sub.getValue());
				}
			}
		}
		return values;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	@Override
	public String getString(String path) {
		return getString(path, null);
	}

	@Override
	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	@Override
	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	@Override
	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	@Override
	public double getDouble(String path, double def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	@Override
	public List<?> getList(String path, List<?> def) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : def;
	}
}

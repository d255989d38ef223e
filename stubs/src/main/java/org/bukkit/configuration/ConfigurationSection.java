// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;

/** Paths use '.' between section names, as in Bukkit. */
public interface ConfigurationSection {
	public boolean contains(String path);

	public ConfigurationSection createSection(String path);

	/** A null value removes the path. */
	public void set(String path, Object value);

	/** With deep, every nested path is a dotted key too. */
	public Map<String, Object> getValues(boolean deep);

	public ConfigurationSection getConfigurationSection(String path);

	public String getString(String path);

	public String getString(String path, String def);

	public int getInt(String path, int def);

	public long getLong(String path);

	public double getDouble(String path, double def);

	public List<?> getList(String path, List<?> def);
}

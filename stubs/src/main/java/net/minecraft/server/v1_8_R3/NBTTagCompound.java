// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}

	public void setString(String key, String value) {
		map.put(key, value);
	}

	public void setInt(String key, int value) {
		map.put(key, value);
	}

	public void setDouble(String key, double value) {
		map.put(key, value);
	}

	public void setLong(String key, long value) {
		map.put(key, value);
	}

	/** The list under key, or a new empty one when there is none. */
	public NBTTagList getList(String key, int type) {
		// Type is ignored here; the server's compound gives an empty list for elements of another
		// type.
		Object value = map.get(key);
		return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
	}

	@Override
	public NBTTagCompound clone() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			copy.map.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).clone() : value);
		}
		return copy;
	}

	/** In NBT's text form: strings quoted, longs with L, doubles with d. */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (builder.length() > 1) builder.append(',');
			Object value = entry.getValue();
			String suffix = value instanceof Long ? "L" : value instanceof Double ? "d" : "";
			builder.append(entry.getKey()).append(':').append(value instanceof String ? "\"" + value + "\"" : value + suffix);
		}
		return builder.append('}').toString();
	}
}

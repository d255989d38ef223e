// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> list = new ArrayList<NBTBase>();

	public void add(NBTBase element) {
		list.add(element);
	}

	@Override
	public NBTTagList clone() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase element : list) {
			copy.add(element.clone());
		}
		return copy;
	}

	@Override
	public String toString() {
		return list.toString();
	}
}

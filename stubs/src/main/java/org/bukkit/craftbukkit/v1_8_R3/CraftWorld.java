// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** The one world; prints each stack dropped on its ground. */
public class CraftWorld implements World {
	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		System.out.println("[" + this + "] dropped " + item + " at " + location);
		return new Item() {
		};
	}

	@Override
	public String toString() {
		return "world";
	}
}

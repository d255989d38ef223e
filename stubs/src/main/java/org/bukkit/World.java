// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	/** Drops the stack on the ground at the location. */
	public Item dropItemNaturally(Location location, ItemStack item);
}

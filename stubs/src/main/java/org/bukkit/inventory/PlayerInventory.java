// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	/** Adds the stacks; returns those that did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items);
}

// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Keeps every stack added, in order, and prints it; it has no size limit. */
public class CraftInventoryPlayer implements PlayerInventory {
	public final List<ItemStack> contents = new ArrayList<ItemStack>();
	private final Player owner;

	public CraftInventoryPlayer(Player owner) {
		this.owner = owner;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item);
			System.out.println("[" + owner.getName() + "] + " + item);
		}
		// Never returns leftovers; a full Bukkit inventory does.
		return new HashMap<Integer, ItemStack>();
	}
}

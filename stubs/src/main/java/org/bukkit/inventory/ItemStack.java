// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		setItemMeta(stack.meta);
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the stack's meta; changes show only after setItemMeta. */
	public ItemMeta getItemMeta() {
		// Never null here, while Bukkit gives null meta for AIR.
		return meta == null ? new CraftMetaItem() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + ":" + durability + " x " + amount + (meta == null ? "" : ", " + meta) + "}";
	}
}

// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package net.minecraft.server.v1_8_R3;

/** A plain holder: the item as a Bukkit stack, and the NBT tag kept on it. */
public final class ItemStack {
	private final org.bukkit.inventory.ItemStack item;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item) {
		this.item = item;
	}

	public org.bukkit.inventory.ItemStack getBukkitStack() {
		return item;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}

// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

/** A Bukkit stack over a server stack, whose NBT tag its toString shows too. */
public final class CraftItemStack extends ItemStack {
	private final net.minecraft.server.v1_8_R3.ItemStack handle;

	private CraftItemStack(net.minecraft.server.v1_8_R3.ItemStack handle) {
		super(handle.getBukkitStack());
		this.handle = handle;
	}

	/** A server stack of the same item; a copy of a CraftItemStack's tag comes along. */
	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
		// A plain air stack gives a stack here; Bukkit gives null.
		net.minecraft.server.v1_8_R3.ItemStack stack = new net.minecraft.server.v1_8_R3.ItemStack(new ItemStack(original));
		if (original instanceof CraftItemStack && ((CraftItemStack) original).handle.hasTag()) {
			stack.setTag(((CraftItemStack) original).handle.getTag().clone());
		}
		return stack;
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_8_R3.ItemStack original) {
		return new CraftItemStack(original);
	}

	@Override
	public String toString() {
		return handle.hasTag() ? super.toString() + " " + handle.getTag() : super.toString();
	}
}

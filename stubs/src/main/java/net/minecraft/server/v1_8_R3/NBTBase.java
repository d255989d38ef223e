// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package net.minecraft.server.v1_8_R3;

public abstract class NBTBase {
	/** A deep copy. */
	@Override
	public abstract NBTBase clone();
}

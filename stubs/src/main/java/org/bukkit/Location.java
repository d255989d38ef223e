// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return "Location{world=" + world + ",x=" + x + ",y=" + y + ",z=" + z + "}";
	}
}

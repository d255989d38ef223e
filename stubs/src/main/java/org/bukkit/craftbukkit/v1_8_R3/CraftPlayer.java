// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;

/** An online player at the world's spawn; operators have every permission, other players none. */
public class CraftPlayer extends CraftSender implements Player {
	private final String name;
	private final UUID uuid;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
	private final CraftWorld world;
	private boolean op;

	public CraftPlayer(String name, CraftWorld world) {
		this.name = name;
		this.world = world;
		// As an offline-mode server derives it, so it is the same on every start.
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	protected String prefix() {
		return "[" + name + "] ";
	}

	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Every permission follows op here; in Bukkit, permissions defaulting to true reach
		// non-operators too.
		return op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public CraftInventoryPlayer getInventory() {
		return inventory;
	}

	@Override
	public boolean canSee(Player player) {
		return true;
	}

	@Override
	public CraftWorld getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}
}

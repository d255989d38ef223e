// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The 25 enchantments of 1.8, with their Bukkit names and ids. */
public abstract class Enchantment {
	private static final Map<Integer, Enchantment> byId = new HashMap<Integer, Enchantment>();
	private static final Map<String, Enchantment> byName = new LinkedHashMap<String, Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = register(0, "PROTECTION_ENVIRONMENTAL");
	public static final Enchantment PROTECTION_FIRE = register(1, "PROTECTION_FIRE");
	public static final Enchantment PROTECTION_FALL = register(2, "PROTECTION_FALL");
	public static final Enchantment PROTECTION_EXPLOSIONS = register(3, "PROTECTION_EXPLOSIONS");
	public static final Enchantment PROTECTION_PROJECTILE = register(4, "PROTECTION_PROJECTILE");
	public static final Enchantment OXYGEN = register(5, "OXYGEN");
	public static final Enchantment WATER_WORKER = register(6, "WATER_WORKER");
	public static final Enchantment THORNS = register(7, "THORNS");
	public static final Enchantment DEPTH_STRIDER = register(8, "DEPTH_STRIDER");
	public static final Enchantment DAMAGE_ALL = register(16, "DAMAGE_ALL");
	public static final Enchantment DAMAGE_UNDEAD = register(17, "DAMAGE_UNDEAD");
	public static final Enchantment DAMAGE_ARTHROPODS = register(18, "DAMAGE_ARTHROPODS");
	public static final Enchantment KNOCKBACK = register(19, "KNOCKBACK");
	public static final Enchantment FIRE_ASPECT = register(20, "FIRE_ASPECT");
	public static final Enchantment LOOT_BONUS_MOBS = register(21, "LOOT_BONUS_MOBS");
	public static final Enchantment DIG_SPEED = register(32, "DIG_SPEED");
	public static final Enchantment SILK_TOUCH = register(33, "SILK_TOUCH");
	public static final Enchantment DURABILITY = register(34, "DURABILITY");
	public static final Enchantment LOOT_BONUS_BLOCKS = register(35, "LOOT_BONUS_BLOCKS");
	public static final Enchantment ARROW_DAMAGE = register(48, "ARROW_DAMAGE");
	public static final Enchantment ARROW_KNOCKBACK = register(49, "ARROW_KNOCKBACK");
	public static final Enchantment ARROW_FIRE = register(50, "ARROW_FIRE");
	public static final Enchantment ARROW_INFINITE = register(51, "ARROW_INFINITE");
	public static final Enchantment LUCK = register(61, "LUCK");
	public static final Enchantment LURE = register(62, "LURE");

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	public abstract String getName();

	@Override
	public String toString() {
		return "Enchantment[" + id + ", " + getName() + "]";
	}

	/**
	 * Unlike Bukkit, whose constants are wrappers that the server backs and registers later, each
	 * constant here registers itself under its id and name as the class loads.
	 */
	private static Enchantment register(int id, final String name) {
		Enchantment enchantment = new Enchantment(id) {
			@Override
			public String getName() {
				return name;
			}
		};
		byId.put(id, enchantment);
		byName.put(name, enchantment);
		return enchantment;
	}

	@Deprecated
	public static Enchantment getById(int id) {
		return byId.get(id);
	}

	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	/**
	 * The array follows registration order here; Bukkit copies it from a HashMap, whose order is
	 * unspecified.
	 */
	public static Enchantment[] values() {
		return byName.values().toArray(new Enchantment[byName.size()]);
	}
}

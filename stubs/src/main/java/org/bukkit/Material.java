// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** A few dozen common blocks and items, with their 1.8 numeric ids. */
public enum Material {
	/**
	 * Only these materials exist here, unlike the full 1.8 Bukkit list, so getMaterial returns
	 * null for any other name or id that Bukkit would know.
	 */
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAPLING(6), BEDROCK(7), SAND(12), GRAVEL(13),
	GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), LEAVES(18), GLASS(20), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42),
	TNT(46), BOOKSHELF(47), OBSIDIAN(49), TORCH(50), CHEST(54), DIAMOND_BLOCK(57), WORKBENCH(58), FURNACE(61), LADDER(65),
	IRON_SPADE(256), IRON_PICKAXE(257), IRON_AXE(258), FLINT_AND_STEEL(259), APPLE(260), BOW(261), ARROW(262), COAL(263),
	DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267), WOOD_SWORD(268), STONE_SWORD(272), DIAMOND_SWORD(276),
	DIAMOND_SPADE(277), DIAMOND_PICKAXE(278), DIAMOND_AXE(279), STICK(280), BOWL(281), MUSHROOM_SOUP(282), GOLD_SWORD(283),
	BREAD(297), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306),
	IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), FLINT(318), PORK(319), GRILLED_PORK(320), GOLDEN_APPLE(322), BUCKET(325),
	WATER_BUCKET(326), FISHING_ROD(346), COOKED_FISH(350), COOKIE(357), SHEARS(359), COOKED_BEEF(364), ENDER_PEARL(368),
	POTION(373), EXP_BOTTLE(384);

	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
	private final int id;

	static {
		for (Material m : values()) {
			BY_ID.put(m.id, m);
		}
	}

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}

	@Deprecated
	public static Material getMaterial(int id) {
		return BY_ID.get(id);
	}
}

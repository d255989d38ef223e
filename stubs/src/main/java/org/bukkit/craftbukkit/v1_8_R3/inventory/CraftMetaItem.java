// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;
	private final Map<String, Integer> enchantments = new LinkedHashMap<String, Integer>();

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// ignoreLevelRestriction is ignored here, so an out-of-range level is still stored,
		// whereas Bukkit stores nothing and returns false.
		Integer old = enchantments.put(ench.getName(), level);
		return old == null || old != level;
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem meta = new CraftMetaItem();
		meta.displayName = displayName;
		meta.setLore(lore);
		meta.enchantments.putAll(enchantments);
		return meta;
	}

	@Override
	public String toString() {
		return "name=" + displayName + ", lore=" + lore + ", enchants=" + enchantments;
	}
}

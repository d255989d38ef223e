// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta extends Cloneable {
	public void setDisplayName(String name);

	public void setLore(List<String> lore);

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	public ItemMeta clone();
}

package nl.gallebex.bukkit.kits;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A named set of kit items with a cooldown in seconds, held in a global registry; id always equals
 * the kit's index in kits, which remove and readd keep in step.
 */
public class Kit {
	/**
	 * One entry of a kit: a kit item and how many of it the kit gives.
	 */
	public static class Item {
		KitItem item;
		int amount;
		
		public Item(KitItem item, int amount) {
			this.item = item;
			this.amount = amount;
		}
	}
	
	public String name;
	public int id;
	public long cooldown = 0;
	public List<Item> items = new ArrayList<Item>();
	
	/**
	 * One list for all kits; the constructor adds to it, so making a Kit registers it.
	 */
	public static List<Kit> kits = new ArrayList<Kit>();
	
	/**
	 * Appends, so the new kit's id is the last index: starter gets 0, then pvp 1.
	 */
	public Kit(String name) {
		this.name = name;
		kits.add(this);
		id = kits.size() - 1;
	}
	
	/**
	 * Matches by identity, so each KitItem has at most one entry.
	 */
	private Item entry(KitItem ki) {
		for (Item i : items) {
			if (i.item == ki) return i;
		}
		return null;
	}
	
	/**
	 * An item already in the kit raises that entry's amount: adding 3 and then 2 Bread shows 5.
	 */
	public void addItem(KitItem ki, int amount) {
		Item i = entry(ki);
		if (i == null) {
			items.add(new Item(ki, amount));
		} else {
			i.amount += amount;
		}
	}
	
	/**
	 * Takes the amount from the item's entry, and drops the entry once nothing is left of it.
	 */
	public void removeItem(KitItem ki, int amount) {
		Item i = entry(ki);
		if (i == null) return;
		// Taking more than the entry holds drops it, the same as taking exactly all; an item not
		// in the kit is ignored.
		i.amount -= amount;
		if (i.amount <= 0) items.remove(i);
	}
	
	public int itemCount(KitItem ki) {
		Item i = entry(ki);
		return i == null ? 0 : i.amount;
	}
	
	/**
	 * One stack per entry, at the entry's amount, in the kit's order.
	 */
	public void give(Player p) {
		for (Item i : items) {
			ItemStack is = i.item.build();
			is.setAmount(i.amount);
			GallebexKits.give(p, is);
		}
	}
	
	public String asJSON() {
		// An empty kit shows the translated message in place of the name and list.
		if (items.isEmpty()) return Lang.translate("kit.no-items");
		
		// The kit's name in gold, then each entry as its amount in red and the item's chat
		// component, with ", " between entries.
		StringBuilder builder = new StringBuilder("{text:\"").append(name).append(": \",color:gold,extra:[");
		
		boolean first = true;
		for (Item i : items) {
			if (!first) builder.append(",{text:\", \"},");
			first = false;
			builder.append("{text:\"").append(i.amount).append(" \",color:red},");
			builder.append(i.item.getChatFormat());
		}
		
		return builder.append("]}").toString();
	}
	
	/**
	 * Each kit's name, clicking it views the kit.
	 */
	public static String list() {
		if (kits.isEmpty()) return Lang.translate("kit.none");
		
		StringBuilder builder = new StringBuilder();
		for (Kit k : kits) {
			// A non-empty builder means an entry is already written, so a separator goes first.
			if (builder.length() > 0) builder.append(",{text:\", \"},");
			builder.append("{text:\"").append(k.name).append("\",color:red,bold:false,clickEvent:{action:run_command,value:\"/kit view ").append(k.name).append("\"}}");
		}
		
		return Lang.translate("command.kit-list.list", builder.toString());
	}
	
	/**
	 * Ignores case, so STARTER finds starter.
	 */
	public static Kit find(String name) {
		for (Kit k : kits) {
			if (k.name.equalsIgnoreCase(name)) return k;
		}
		return null;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public void write(ConfigurationSection conf) {
		// The key is the id, which equals the index, so kits are written under 0, 1, 2 in list
		// order.
		ConfigurationSection sect = conf.createSection(id + "");
		sect.set("Name", name);
		sect.set("Cooldown", cooldown);
		// Each entry is stored as the item's id with its amount. A removed item keeps its old id,
		// which may now be another item's, so its entry is left out until an undo re-adds it.
		ConfigurationSection itemSect = sect.createSection("Items");
		for (Item i : items) {
			if (!KitItem.items.contains(i.item)) continue;
			itemSect.set(i.item.id + "", i.amount);
		}
	}
	
	/**
	 * Clears every existing key first, as KitItem.writeAll does, so removed kits do not survive.
	 */
	public static void writeAll(ConfigurationSection sect) {
		// Only the top-level keys are cleared; each kit section is rebuilt whole.
		for (String s : sect.getValues(false).keySet()) {
			sect.set(s, null);
		}
		for (Kit k : kits) {
			k.write(sect);
		}
	}
	
	/**
	 * Reads kits until the first missing index, as KitItem.readAll does; kit items must be read
	 * first. An unknown item id is logged and skipped.
	 */
	public static void readAll(ConfigurationSection conf) {
		// Stops at the first gap: with keys 0, 1 and 3, kit 3 is not read. Each kit read registers
		// itself, so ids come out 0, 1, 2.
		for (int i = 0; conf.contains("" + i); i++) {
			ConfigurationSection sect = conf.getConfigurationSection(i + "");
			Kit k = new Kit(sect.getString("Name"));
			k.cooldown = sect.getLong("Cooldown");
			
			if (sect.contains("Items")) {
				ConfigurationSection items = sect.getConfigurationSection("Items");
				for (String key : items.getValues(false).keySet()) {
					// A key that is not a number throws NumberFormatException.
					KitItem ki = KitItem.get(Integer.parseInt(key));
					if (ki == null) {
						GallebexKits.instance.getLogger().info("Unknown kit item " + key + " in kit " + k.name);
						continue;
					}
					// A missing amount reads as 0.
					k.addItem(ki, items.getInt(key, 0));
				}
			}
		}
	}
	
	/**
	 * Drops the kit from the registry; every later kit moves one slot down, and its id with it.
	 */
	public void remove() {
		// Removes by index, which is why id must equal the index. Removing starter (0) moves pvp
		// to 0, so the next kit gets 1.
		kits.remove(id);
		for (int i = id; i < kits.size(); i++) {
			kits.get(i).id = i;
		}
	}
	
	/**
	 * A restored kit goes to the end, not back to its old slot; the other ids stay.
	 */
	public static void readd(Kit k) {
		kits.add(k);
		k.id = kits.size() - 1;
	}
}

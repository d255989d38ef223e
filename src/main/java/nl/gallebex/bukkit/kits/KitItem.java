/*
 * Models a configurable item (material, data value, display name, lore, enchantments and attribute
 * modifiers) and keeps every constructed instance in a static registry, where an item's list
 * position is its id. Items are turned into real ItemStacks for giving, or rendered as
 * chat-component text whose hover shows NBT-style item data. Persistence writes each item under a
 * numbered config section and reads them back in index order. Removal and re-adding renumber ids
 * so each id stays equal to the item's position in items, so callers must re-read ids after
 * either.
 */
package nl.gallebex.bukkit.kits;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nl.gallebex.bukkit.attributes.Attribute;
import nl.gallebex.bukkit.attributes.AttributeList;
import nl.gallebex.bukkit.attributes.AttributeType;
import nl.gallebex.bukkit.attributes.Operation;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitItem {
	Material mat;
	/**
	 * Position of this item in items; remove and readd rewrite it, so it is only stable while the
	 * registry is unchanged.
	 */
	public int id;
	
	public static class Enchant {
		Enchantment enchantment;
		int level;
		
		public Enchant(Enchantment ench, int level) {
			this.enchantment = ench;
			this.level = level;
		}
		
		/**
		 * Two Enchant values are equal when they hold the same Enchantment instance and the same
		 * level.
		 */
		public boolean equals(Object o) {
			if (!(o instanceof Enchant)) return false;
			if (enchantment == ((Enchant) o).enchantment && level == ((Enchant) o).level) return true;
			return false;
		}
	}
	
	/**
	 * Data (damage) value given to the ItemStack; asJSON writes it as Damage only when it is
	 * non-zero.
	 */
	short data = 0;
	AttributeList attributes = new AttributeList();
	List<Enchant> enchants = new ArrayList<Enchant>();
	
	public String displayName = null;
	public List<String> lore = new ArrayList<String>();
	
	/**
	 * Every KitItem ever constructed, in creation order; get, list, writeAll and the id field all
	 * rely on positions in this list.
	 */
	public static List<KitItem> items = new ArrayList<KitItem>();
	
	/**
	 * Registering happens in the constructor, so the id is the index just taken, e.g. 3 when three
	 * items already exist.
	 */
	public KitItem(Material mat, short data) {
		this.mat = mat;
		this.data = data;
		items.add(this);
		id = items.size() - 1;
	}
	
	KitItem(Material mat) {
		this(mat, (short)0);
	}
	
	public void setName(String name) {
		displayName = name;
	}
	
	public String getName() {
		return displayName;
	}
	
	/**
	 * The given list itself is stored, so later changes the caller makes to it show up in this
	 * item.
	 */
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	
	public List<String> getLore() {
		return lore;
	}
	
	public void addLore(String line) {
		lore.add(line);
	}
	
	public void setEnchants(List<Enchant> enchants) {
		this.enchants = enchants;
	}
	
	public List<Enchant> getEnchants() {
		return enchants;
	}
	
	public void addEnchant(Enchant enchant) {
		this.enchants.add(enchant);
	}
	
	public void setAttributes(AttributeList attributes) {
		this.attributes = attributes;
	}
	
	public AttributeList getAttributes() {
		return attributes;
	}
	
	public void addAttribute(Attribute attribute) {
		this.attributes.add(attribute);
	}
	
	@SuppressWarnings("deprecation")
	public ItemStack build() {
		// The stack size is always 1.
		ItemStack is = new ItemStack(mat, 1, data);
		ItemMeta meta = is.getItemMeta();
		if (this.displayName != null) {
			// & codes become section-sign colour codes, e.g. "&cSword" is shown as a red "Sword".
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.displayName));
		}
		// A translated copy is built so the stored lore keeps its & codes for write.
		List<String> lore = new ArrayList<String>();
		for (String s : this.lore) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		meta.setLore(lore);
		for (Enchant ench : enchants) {
			// Passing true lets levels above the enchantment's normal maximum be applied.
			meta.addEnchant(ench.enchantment, ench.level, true);
		}
		is.setItemMeta(meta);
		// Attributes are applied last, to the stack that already carries the meta; with no
		// attributes the plain stack is returned.
		if (this.attributes.size() == 0) return is;
		return attributes.apply(is, false);
	}
	
	public String asFullJSON() {
		StringBuilder json = new StringBuilder();
		json.append("{text:\"");
		// Named items show their colour-stripped name in italics; unnamed ones show text built
		// from the material constant.
		json.append(this.displayName == null ? StringUtil.parseConstant(mat.toString()) + "\"" : StringUtil.escape(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.displayName)), '"') + "\",italic:true");
		json.append(",color:aqua,hoverEvent:{action:show_item,value:'");
		// The item text sits inside single quotes, so it is escaped for that quote character.
		json.append(StringUtil.escape(asJSON(), '\''));
		json.append("'}}");
		return json.toString();
	}
	
	public String asJSON() {
		StringBuilder json = new StringBuilder();
		json.append("{");
		// The numeric material id is written, not the material name.
		json.append("id:").append(mat.getId());
		if (data != 0) {
			json.append(",Damage:").append(data);
		}
		json.append(",tag:").append(tagAsJSON());
		json.append("}");
		return json.toString();
	}
	
	public String tagAsJSON() {
		StringBuilder json = new StringBuilder();
		json.append("{");
		// tagFirst records whether any section has been written yet, so ench, AttributeModifiers
		// and display are each preceded by a comma only when something came before them.
		boolean tagFirst = true;
		if (!enchants.isEmpty()) {
			tagFirst = false;
			json.append("ench:[");
			boolean first = true;
			for (Enchant ench : enchants) {
				if (!first) json.append(",");
				first = false;
				
				// Enchantments are written by numeric id, unlike write, which stores their names.
				json.append("{id:").append(ench.enchantment.getId()).append(",lvl:").append(ench.level).append("}");
			}
			json.append("]");
		}
		if (attributes.size() > 0) {
			if (!tagFirst) json.append(",");
			tagFirst = false;
			json.append("AttributeModifiers:[");
			boolean first = true;
			for (int i = 0; i < attributes.size(); i++) {
				Attribute attr = this.attributes.get(i);
				if (!first) json.append(",");
				first = false;
				json.append("{AttributeName:\"").append(attr.getType().minecraftID).append("\"");
				json.append(",Name:").append(attr.getType().minecraftID);
				json.append(",Operation:").append(attr.getOperation().id);
				json.append(",Amount:").append(attr.getAmount());
				// The UUID is split into its two 64-bit halves, each written with an L suffix as a
				// long value.
				json.append(",UUIDMost:").append(attr.getUUID().getMostSignificantBits()).append("L");
				json.append(",UUIDLeast:").append(attr.getUUID().getLeastSignificantBits()).append("L");
				json.append("}");
			}
			json.append("]");
		}
		// display is written when there is a name, lore or both; here the name keeps its colour
		// codes, while asFullJSON strips them.
		if (this.displayName != null || !lore.isEmpty()) {
			if (!tagFirst) json.append(",");
			tagFirst = false;
			json.append("display:{");
			boolean first = true;
			if (this.displayName != null) {
				first = false;
				json.append("Name:\"").append(StringUtil.escape(ChatColor.translateAlternateColorCodes('&', this.displayName), '"')).append("\"");
			}
			if (!lore.isEmpty()) {
				if (!first) json.append(",");
				first = true;
				json.append("Lore:[");
				
				boolean firstLore = true;
				for (String line : lore) {
					if (!firstLore) json.append(",");
					firstLore = false;
					json.append("\"").append(StringUtil.escape(ChatColor.translateAlternateColorCodes('&', line), '"')).append("\"");
				}
				
				json.append("]");
			}
			json.append("}");
		}
		json.append("}");
		return json.toString();
	}
	
	public static KitItem get(int id) {
		// Any out-of-range id, including a negative one, gives null instead of an exception.
		try {
			return items.get(id);
		}
		catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}
	
	public void write(ConfigurationSection conf) {
		// The section key is the current id, so after a remove the items are stored under their
		// new positions.
		ConfigurationSection sect = conf.createSection(id + ""); // maakt een sectie aan onder "conf" (een subheader, kan nu gevuld met items)
		sect.set("Material", mat.toString());
		sect.set("Data", data);
		
		ConfigurationSection meta = sect.createSection("Meta");
		if (displayName != null) meta.set("DisplayName", displayName);
		// Lore keeps its raw & codes and enchantments are keyed by name, which is the form readAll
		// parses back.
		if (!lore.isEmpty()) meta.set("Lore", lore);
		if (!enchants.isEmpty()) {
			ConfigurationSection ench = meta.createSection("Enchantments");
			for (Enchant e : enchants) {
				ench.set(e.enchantment.getName(), e.level);
			}
		}
		
		if (attributes.size() > 0) {
			ConfigurationSection attrSect = meta.createSection("AttributeModifiers");
			for (int i = 0; i < attributes.size(); i++) {
				ConfigurationSection attrEntry = attrSect.createSection(i + "");
				Attribute attribute = attributes.get(i);
				attrEntry.set("AttributeType", attribute.getType().toString());
				attrEntry.set("Operation", attribute.getOperation().toString());
				attrEntry.set("Amount", attribute.getAmount());
				attrEntry.set("UUID", attribute.getUUID().toString());
			}
		}
	}
	
	public static void writeAll(ConfigurationSection sect) {
		// Every existing key is cleared first so sections of removed items do not survive; items
		// are then written under ids 0 to size-1.
		for (String s : sect.getValues(false).keySet()) {
			sect.set(s, null);
		}
		for (KitItem ki : items) {
			ki.write(sect);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void readAll(ConfigurationSection conf) {
		// Reading stops at the first missing index, so with sections 0, 1 and 3 item 3 is never
		// read. Each constructor call appends to items, so ids match section numbers only when the
		// registry starts empty.
		for (int i = 0; conf.contains("" + i); i++) { // dit is voor als er meer dan een kit item is
			ConfigurationSection sect = conf.getConfigurationSection(i + "");
			KitItem ki;
			try {
				ki = new KitItem(Material.valueOf(sect.getString("Material").toUpperCase()));
			}
			catch (IllegalArgumentException ex) {
				// An unknown material still creates an item (AIR) so the following items keep
				// their positions.
				ki = new KitItem(Material.AIR);
			}
			
			// The stored int is narrowed to short.
			ki.data = (short) sect.getInt("Data", 0);
			
			if (sect.contains("Meta")) {
				ConfigurationSection meta = sect.getConfigurationSection("Meta");
				
				ki.displayName = meta.getString("DisplayName", null);
				ki.lore = (List<String>) meta.getList("Lore", new ArrayList<String>());
				
				if (meta.contains("Enchantments")) {
					ConfigurationSection ench =  meta.getConfigurationSection("Enchantments");
					
					Map<String, Object> em = ench.getValues(false);
					for (String key : em.keySet()) {
						// Keys were written with getName and are uppercased here to match; unknown
						// names are logged and skipped.
						Enchantment enchant = Enchantment.getByName(key.toUpperCase());
						if (enchant == null) {
							GallebexKits.instance.getLogger().info("Unknown enchantment " + key);
							continue;
						}
						
						ki.addEnchant(new Enchant(enchant, (int) em.get(key)));
					}
				}
				
				if (meta.contains("AttributeModifiers")) {
					ConfigurationSection attributes = meta.getConfigurationSection("AttributeModifiers");
					for (int j = 0; attributes.contains("" + j); j++) {
						// An IllegalArgumentException from any valueOf or from UUID.fromString
						// drops only this modifier, and the loop goes on with the next index.
						try {
							Attribute attribute = new Attribute();
							ConfigurationSection attrConf = attributes.getConfigurationSection(j + "");
							
							// A missing operation defaults to ADD_NUMBER, a missing amount to 0
							// and a missing UUID to a fresh random one; an empty or unknown type
							// makes valueOf throw.
							attribute.setType(AttributeType.valueOf(attrConf.getString("AttributeType", "").toUpperCase()))
										.setOperation(Operation.valueOf(attrConf.getString("Operation", "ADD_NUMBER").toUpperCase()))
										.setAmount(attrConf.getDouble("Amount", 0))
										.setUUID(UUID.fromString(attrConf.getString("UUID", UUID.randomUUID().toString())));
							ki.addAttribute(attribute);
						}
						catch (IllegalArgumentException ex) {}
					}
				}
			}
		}
	}
	
	public String getChatFormat() {
		// Same component as asFullJSON except that the colour is green instead of aqua.
		return "{text:\"" + (this.displayName == null ? StringUtil.parseConstant(mat.toString()) + "\"" : StringUtil.escape(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', this.displayName)), '"') + "\",italic:true") + ",color:green,hoverEvent:{action:show_item,value:'" + StringUtil.escape(asJSON(), '\'') + "'}}";
	}
	
	public static String list() {
		if (items.isEmpty()) return Lang.translate("item.none");
		
		// Entries go into extra of an empty-text root component, joined by ", " text components;
		// each is a gold "id: " label followed by the item's hover component.
		StringBuilder builder = new StringBuilder("{text:\"\",extra:[");
		
		boolean first = true;
		for (KitItem ki : items) {
			if (!first) builder.append(",{text:\", \"},");
			first = false;
			builder.append("{text:\"").append(ki.id).append(": \",color:gold},");
			builder.append(ki.getChatFormat());
		}
		
		return builder.append("]}").toString();
	}
	
	public void remove() {
		// Later items slide down one place and lose one from their id. With [A0, B1, C2], removing
		// A gives [B0, C1]; the removed item keeps its old id.
		for(int i = id; i < items.size()-1; i++) {
			KitItem ki = items.get(i + 1);
			ki.id--;
			items.set(i, ki);
		}
		items.remove(items.size()-1);
	}
	
	/**
	 * The item is appended and given the last index, which can differ from the id it had before it
	 * was removed.
	 */
	public static void readd(KitItem ki) {
		items.add(ki);
		ki.id = items.size() - 1;
	}
}

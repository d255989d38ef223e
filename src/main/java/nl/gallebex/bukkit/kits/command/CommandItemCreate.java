/*
 * Creates a new kit item from a material spec of the form "material[:data]" in args[1], then saves
 * the items and reports the new item's id. The material is looked up by its upper-cased name first
 * and then by numeric id. Either failure reports "material.unknown".
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public class CommandItemCreate implements KitCommand {

	@Override
	public String name() {
		return "item-create";
	}

	@Override
	public String perm() {
		return "kits.item.create";
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender sender, String[] args) {
		// For example, "stone:1" splits into "stone" and data 1, while "1" alone yields one part,
		// so data stays 0.
		String[] type = args[1].split(":");
		Material m = null;
		short data = 0;
		m = Material.getMaterial(type[0].toUpperCase());
		if (m == null) {
			try {
				m = Material.getMaterial(Integer.parseInt(type[0]));
			} catch (NumberFormatException ex) {
				GallebexKits.sendRawMessage(sender, Lang.translate("material.unknown", type[0]));
				return;
			}
			if (m == null) {
				GallebexKits.sendRawMessage(sender, Lang.translate("material.unknown", type[0]));
				return;
			}
		}
		if (type.length > 1) {
			try {
				// A data part that is not a valid short is ignored, leaving data at 0 without
				// telling the sender.
				data = Short.parseShort(type[1]);
			} catch (NumberFormatException ex) {
				/* Failed. */
			}
		}
		KitItem ki = new KitItem(m, data);
		GallebexKits.instance.saveItems();
		GallebexKits.sendRawMessage(sender, Lang.translate("command.item-create.success", ki.id));
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		// Every material name is suggested at any argument position.
		ArrayList<String> materials = new ArrayList<String>();
		for (Material m : Material.values()) {
			materials.add(m.toString());
		}
		return materials;
	}

}

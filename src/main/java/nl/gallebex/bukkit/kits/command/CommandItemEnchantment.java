/*
 * Adds an enchantment at a given level to a stored kit item, or clears all its enchantments. After
 * the numeric id in args[1] resolves, "clear" in args[2] runs the clear action. Otherwise args[2]
 * names the enchantment and args[3] gives the level, and the add action runs with a new
 * KitItem.Enchant. A failed lookup or parse reports the bad text and returns before any action.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionItemEnchantmentAdd;
import nl.gallebex.bukkit.kits.action.ActionItemEnchantmentsClear;

import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;

public class CommandItemEnchantment implements KitCommand {

	@Override
	public String name() {
		return "item-enchantment";
	}

	@Override
	public String perm() {
		return "kits.item.modify";
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender sender, String[] args) {
		KitItem ki;
		try {
			ki = KitItem.get(Integer.parseInt(args[1]));
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
			return;
		}
		if (ki == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
			return;
		}
		// "clear" is matched ignoring case before any enchantment lookup.
		if (args[2].equalsIgnoreCase("clear")) {
			GallebexKits.sendRawMessage(sender, Lang.translate("command.item-enchantment.success.clear", ki.asFullJSON()));
			new ActionItemEnchantmentsClear(sender, ki).execute();
			return;
		}
		// The upper-cased Bukkit enchantment name is tried first, and only on a miss is the text
		// parsed as a numeric id.
		Enchantment enchant = Enchantment.getByName(args[2].toUpperCase());
		if (enchant == null) {
			try {
				enchant = Enchantment.getById(Integer.parseInt(args[2]));
			} catch (NumberFormatException ex) {
				GallebexKits.sendRawMessage(sender, Lang.translate("enchantment.unknown", args[2]));
				return;
			}
			if (enchant == null) {
				GallebexKits.sendRawMessage(sender, Lang.translate("enchantment.unknown", args[2]));
				return;
			}
		}
		// The initial 1 is always overwritten or the method returns, so args[3] must parse. Any
		// int is passed on as given.
		int level = 1;
		try {
			level = Integer.parseInt(args[3]);
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("number.invalid", args[3]));
			return;
		}
		// The reply shows enchant.getName(), which is the Bukkit name rather than the text typed.
		GallebexKits.sendRawMessage(sender, Lang.translate("command.item-enchantment.success.add", ki.asFullJSON(), enchant.getName()));
		new ActionItemEnchantmentAdd(sender, ki, new KitItem.Enchant(enchant, level)).execute();
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// By args.length: 1 suggests item ids, and 2 suggests "clear" plus every enchantment name.
		// The level position gets nothing.
		switch (args.length) {
		case 1:
			for (KitItem ki : KitItem.items) {
				list.add(ki.id+"");
			}
			break;
		case 2:
			list.add("clear");
			for (Enchantment e : Enchantment.values()) {
				list.add(e.getName());
			}
			break;
		}
		return list;
	}

}

/*
 * Takes a given amount of a kit item out of a named kit. execute parses the item id and amount
 * first. It then checks the kit, the item and how many of that item the kit holds. Only after that
 * does it send the success message and run ActionKitRemoveItem. suggestions mirrors kit-add-item.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionKitRemoveItem;

import org.bukkit.command.CommandSender;

public class CommandKitRemoveItem implements KitCommand {
	@Override
	public String name() {
		return "kit-remove-item";
	}
	
	@Override
	public String perm() {
		return "kits.kit.modify";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		Kit k = Kit.find(args[1]);
		KitItem ki = null;
		byte amount;
		try {
			ki = KitItem.get(Integer.parseInt(args[2]));
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("number.invalid", args[2]));
			return;
		}
		try {
			// As with kit-add-item, amounts outside the byte range of -128 to 127 fail here as
			// invalid numbers.
			amount = Byte.parseByte(args[3]);
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("number.invalid", args[3]));
			return;
		}
		if (k == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
		} else if (ki == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[2]));
		} else if (amount > k.itemCount(ki)) {
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-remove-item.limited", k.itemCount(ki)));
		} else {
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-remove-item.success", amount, ki.asFullJSON(), k));
			new ActionKitRemoveItem(sender, k, ki, amount).execute();
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		switch (args.length) {
			// The kit (1) and the item id (2), as in kit-add-item.
			case 1:
				for (Kit k : Kit.kits) {
					list.add(k.name);
				}
				break;
			case 2:
				for (KitItem ki : KitItem.items) {
					list.add(ki.id + "");
				}
				break;
		}
		return list;
	}
}

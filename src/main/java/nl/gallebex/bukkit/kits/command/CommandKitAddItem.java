/*
 * Adds a given amount of a kit item to a named kit. execute reads the kit name, item id and amount
 * from args[1] to args[3] and checks both numbers before the kit. Valid input goes to
 * ActionKitAddItem after the success message. suggestions offers kit names or item ids depending
 * on how many arguments are present.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionKitAddItem;

import org.bukkit.command.CommandSender;

public class CommandKitAddItem implements KitCommand {
	@Override
	public String name() {
		return "kit-add-item";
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
			// Byte.parseByte accepts only -128 to 127, so an amount such as "200" is reported as
			// an invalid number rather than wrapping.
			amount = Byte.parseByte(args[3]);
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("number.invalid", args[3]));
			return;
		}
		// Parsing returns early, so a bad number is reported even when the kit name is also
		// unknown.
		if (k == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
		} else if (ki == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[2]));
		} else {
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-add-item.success", amount, ki.asFullJSON(), k));
			new ActionKitAddItem(sender, k, ki, amount).execute();
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// The kit (1) and the item id (2), as in kit-remove-item.
		switch (args.length) {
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

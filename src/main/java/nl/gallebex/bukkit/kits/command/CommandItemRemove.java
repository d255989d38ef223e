/*
 * Removes one kit item chosen by numeric id: execute looks the item up, reports an unknown or
 * unparsable id, and otherwise announces success and runs ActionRemoveKitItem. suggestions offers
 * every known item id.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionRemoveKitItem;

import org.bukkit.command.CommandSender;

public class CommandItemRemove implements KitCommand {
	@Override
	public String name() {
		return "item-remove";
	}
	
	@Override
	public String perm() {
		return "kits.item.remove";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		KitItem ki;
		try {
			ki = KitItem.get(Integer.parseInt(args[1]));
		} catch (NumberFormatException ex) {
			// A non-numeric id gets the same message as an unknown one.
			ki = null;
		}
		if (ki == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
		} else {
			// The success text is built and sent before the removal action runs. It holds the
			// item's JSON from asFullJSON and the raw id argument.
			GallebexKits.sendRawMessage(sender, Lang.translate("command.item-remove.success", ki.asFullJSON(), args[1]));
			new ActionRemoveKitItem(sender, ki).execute();
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		for (KitItem ki : KitItem.items) {
			// Each id becomes a string by concatenation, so id 7 is offered as "7".
			list.add(ki.id + "");
		}
		return list;
	}
}

/*
 * Gives the sender one built copy of a stored kit item found by the numeric id in args[1].
 * Non-numeric and unknown ids both report "item.unknown".
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandItemGet implements KitCommand {

	@Override
	public String name() {
		return "item-get";
	}

	@Override
	public String perm() {
		return "kits.item.get";
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		KitItem ki;
		try {
			ki = KitItem.get(Integer.parseInt(args[1]));
			if (ki != null) {
				// The player check comes after the lookup. The console therefore gets
				// "item.unknown" for a bad id and "player.not" for a valid one.
				if (!(sender instanceof Player)) {
					GallebexKits.sendRawMessage(sender, Lang.translate("player.not"));
					return;
				}
				GallebexKits.give((Player) sender, ki.build());
				// The confirmation is sent only after the item has been handed over.
				GallebexKits.sendRawMessage(sender, Lang.translate("command.item-get.success", ki.asFullJSON()));
			} else {
				GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
			}
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// Every item id is suggested at any argument position.
		for (KitItem ki : KitItem.items) {
			list.add(ki.id+"");
		}
		return list;
	}
	
}

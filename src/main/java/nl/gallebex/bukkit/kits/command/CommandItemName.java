/*
 * Sets or resets the display name of a stored kit item. After the numeric id in args[1] resolves,
 * "clear" (any case) passes a null name to the display-name action, which the reply reports as a
 * reset. Otherwise args[2] onward are joined with single spaces and passed as the new name. A
 * non-numeric or unknown id reports "item.unknown".
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.StringUtil;
import nl.gallebex.bukkit.kits.action.ActionItemDisplayName;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandItemName implements KitCommand {

	@Override
	public String name() {
		return "item-name";
	}

	@Override
	public String perm() {
		return "kits.item.modify";
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		KitItem ki;
		try {
			ki = KitItem.get(Integer.parseInt(args[1]));
			if (ki == null) {
				GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
				return;
			}
			if (args[2].equalsIgnoreCase("clear")) {
				GallebexKits.sendRawMessage(sender, Lang.translate("command.item-name.success.reset", ki.asFullJSON()));
				new ActionItemDisplayName(sender, ki, null).execute();
				return;
			}
			// For example, args[2] "&6Royal" and args[3] "Sword" give "&6Royal Sword", which is
			// passed on with its '&' codes untouched.
			StringBuilder name = new StringBuilder(args[2]);
			for (int i = 3; i < args.length; i++) {
				name.append(" ").append(args[i]);
			}
			// Colour translation and double-quote escaping apply only to this JSON reply, not to
			// the stored name.
			GallebexKits.sendRawMessage(sender, Lang.translate("command.item-name.success.set", ki.asFullJSON(), StringUtil.escape(ChatColor.translateAlternateColorCodes('&', name.toString()), '"')));
			new ActionItemDisplayName(sender, ki, name.toString()).execute();
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// By args.length: 1 suggests item ids, and 2 suggests "clear". Later name words get
		// nothing.
		switch (args.length) {
		case 1:
			for (KitItem ki : KitItem.items) {
				list.add(ki.id+"");
			}
			break;
		case 2:
			list.add("clear");
			break;
		}
		return list;
	}

}

/*
 * Appends a lore line to a stored kit item or clears all its lore. The item id comes from args[1].
 * "clear" in args[2] runs the clear action. Otherwise every argument from args[2] on is joined
 * with single spaces into one line and passed to the add action. A non-numeric or unknown id
 * reports "item.unknown".
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.StringUtil;
import nl.gallebex.bukkit.kits.action.ActionItemLoreAdd;
import nl.gallebex.bukkit.kits.action.ActionItemLoreClear;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandItemLore implements KitCommand {

	@Override
	public String name() {
		return "item-lore";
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
			// The match ignores case, so a lore line consisting of just the word "clear" cannot be
			// added.
			if (args[2].equalsIgnoreCase("clear")) {
				GallebexKits.sendRawMessage(sender, Lang.translate("command.item-lore.success.clear", ki.asFullJSON()));
				new ActionItemLoreClear(sender, ki).execute();
				return;
			}
			// For example, args[2] "&aSharp" and args[3] "blade" join to "&aSharp blade".
			StringBuilder line = new StringBuilder(args[2]);
			for (int i = 3; i < args.length; i++) {
				line.append(" ").append(args[i]);
			}
			// Only this reply turns '&' codes into colours and escapes double quotes for the JSON
			// text. The action receives the raw joined line with its '&' codes intact.
			GallebexKits.sendRawMessage(sender, Lang.translate("command.item-lore.success.add", ki.asFullJSON(), StringUtil.escape(ChatColor.translateAlternateColorCodes('&', line.toString()), '"')));
			new ActionItemLoreAdd(sender, ki, line.toString()).execute();
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// By args.length: 1 suggests item ids, and 2 suggests "clear". The free-text words get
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

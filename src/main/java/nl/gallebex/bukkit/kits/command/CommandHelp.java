/*
 * Lists the registered subcommands five to a page. Each line is built from the
 * "command.<name>.usage" and "command.<name>.help" translations. A command is listed when the
 * sender has its permission, or when its permission contains a "{0}" placeholder, whatever the
 * sender holds.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;

public class CommandHelp implements KitCommand {
	
	@Override
	public String name() {
		return "help";
	}

	@Override
	public String perm() {
		return "kits.help";
	}

	@Override
	@SuppressWarnings("deprecation")
	public void execute(CommandSender sender, String[] args) {
		int page = 0;
		try {
			// The page argument is one-based. A missing or non-numeric value selects the first
			// page, index 0.
			page = args.length > 1 ? Integer.parseInt(args[1]) - 1 : 0;
		} catch (NumberFormatException ex) {
			page = 0;
		}
		List<KitCommand> cmds = new ArrayList<KitCommand>();
		for (KitCommand c : GallebexKits.instance.cmds) {
			if (!sender.hasPermission(c.perm()) && !c.perm().contains("{0}")) {
				continue;
			}
			cmds.add(c);
		}
		int start = page * 5;
		// Out-of-range pages, including negatives from an input of 0 or below, fall back to the
		// first page. For example, with 7 commands, page "3" gives start 10, which is at least 7,
		// so page 0 is shown.
		if (start >= cmds.size() || page < 0) {
			page = 0;
			start = 0;
		}
		// With 7 commands, ceil(7 / 5.0) = 2 pages. Because page is zero-based, the header gets
		// the current page (page+1), previous (page) and next (page+2) as one-based numbers.
		int pages = (int) Math.ceil(cmds.size() / 5d);
		GallebexKits.sendRawMessage(sender, Lang.translate("command.help.header", page + 1, pages, page, page + 2));
		for (int i = start; i < start+5; i++) {
			if (i < cmds.size()) {
				GallebexKits.sendRawMessage(sender, Lang.translate("command.help.command-format", Lang.translate("command." + cmds.get(i).name() + ".usage"), Lang.translate("command." + cmds.get(i).name() + ".help")));
			} else {
				// Blank lines pad a short page so that every page is five lines tall.
				sender.sendMessage("");
			}
		}
		GallebexKits.sendRawMessage(sender, Lang.translate("command.help.hover"));
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		return new ArrayList<String>();
	}
	
}

/*
 * Shows all kits: execute sends the text from Kit.list to the sender as a raw message, followed by
 * a translated click-to-view hint. suggestions offers nothing.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;

public class CommandList implements KitCommand {
	@Override
	public String name() {
		return "kit-list";
	}
	
	@Override
	public String perm() {
		return "kits.list";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		// Any arguments are ignored.
		GallebexKits.sendRawMessage(sender, Kit.list());
		GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-list.click-to-view"));
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		return new ArrayList<String>();
	}
}

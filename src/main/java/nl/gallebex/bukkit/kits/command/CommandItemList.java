/*
 * Sends the sender the text that KitItem.list() builds as a raw message. It reads no arguments and
 * offers no tab suggestions.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class CommandItemList implements KitCommand {

	@Override
	public String name() {
		return "item-list";
	}

	@Override
	public String perm() {
		return "kits.item.list";
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		GallebexKits.sendRawMessage(sender, KitItem.list());
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		return new ArrayList<String>();
	}
}

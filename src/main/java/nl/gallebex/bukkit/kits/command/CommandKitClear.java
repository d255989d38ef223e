/*
 * Clears a named kit: execute resolves args[1] with Kit.find and reports an unknown name.
 * Otherwise it sends the success message and runs ActionKitClear with the sender and kit.
 * suggestions lists every kit name whatever the position.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionKitClear;

import org.bukkit.command.CommandSender;

public class CommandKitClear implements KitCommand {
	@Override
	public String name() {
		return "kit-clear";
	}
	
	@Override
	public String perm() {
		return "kits.kit.modify";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		Kit k = Kit.find(args[1]);
		if (k == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
		} else {
			// The message uses the kit's stored name, not the typed argument.
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-clear.success", k.name));
			new ActionKitClear(sender, k).execute();
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		for (Kit k : Kit.kits) {
			list.add(k.name);
		}
		return list;
	}
}

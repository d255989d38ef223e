/*
 * Deletes a named kit: execute looks up args[1] with Kit.find and sends the unknown-kit message
 * when it is absent. Otherwise it announces success and runs ActionRemoveKit. suggestions lists
 * every kit name.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionRemoveKit;

import org.bukkit.command.CommandSender;

public class CommandKitRemove implements KitCommand {
	@Override
	public String name() {
		return "kit-remove";
	}
	
	@Override
	public String perm() {
		return "kits.kit.remove";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		Kit k = Kit.find(args[1]);
		if (k == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
		} else {
			// The success message uses the kit's stored name and is sent before the removal action
			// runs.
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-remove.success", k.name));
			new ActionRemoveKit(sender, k).execute();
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

/*
 * Shows one kit: execute looks up args[1] and reports an unknown name. Otherwise it sends the
 * kit's asJSON output, followed by a click-to-get hint naming the kit. suggestions lists kit
 * names.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;

public class CommandView implements KitCommand {
	@Override
	public String name() {
		return "view";
	}
	
	@Override
	public String perm() {
		// As in refresh, the permission holds a {0} placeholder rather than a fixed node.
		return "kits.view.{0}";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		Kit k = Kit.find(args[1]);
		if (k == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
		} else {
			GallebexKits.sendRawMessage(sender, k.asJSON());
			GallebexKits.sendRawMessage(sender, Lang.translate("command.view.click-to-get", k.name));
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

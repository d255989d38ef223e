/*
 * Sets or resets a kit's cooldown. execute finds the kit from args[1], parses args[2] as a long,
 * announces the result and passes the value to ActionKitCooldown. suggestions lists kit names.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionKitCooldown;

import org.bukkit.command.CommandSender;

public class CommandKitCooldown implements KitCommand {
	@Override
	public String name() {
		return "kit-cooldown";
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
				try {
					// Negative input is clamped to zero, so "-30" behaves like "0" and is reported
					// as a reset.
					long cooldown = Math.max(0, Long.parseLong(args[2]));
					if (cooldown == 0) {
						GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-cooldown.success.reset", k.name));
					} else {
						GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-cooldown.success.set", k.name, cooldown));
					}
					// The action sits inside the try, so a parsing failure skips it and only the
					// invalid-number message is sent.
					new ActionKitCooldown(sender, k, cooldown).execute();
				} catch (NumberFormatException ex) {
					GallebexKits.sendRawMessage(sender, Lang.translate("number.invalid", args[2]));
				}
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

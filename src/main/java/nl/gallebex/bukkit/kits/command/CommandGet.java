/*
 * Lets a player take a kit for themselves. It looks the kit up by the name in args[1] and refuses
 * while the player's cooldown for that kit still has seconds left. Otherwise it gives the kit and
 * records the use, so the next call sees a new wait. Tab completion offers every kit name at any
 * argument position.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGet implements KitCommand {
	
	@Override
	public String name() {
		return "get";
	}

	@Override
	public String perm() {
		return "kits.get.{0}";
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// The console is refused before any argument is read.
		if (!(sender instanceof Player)) {
			GallebexKits.sendRawMessage(sender, Lang.translate("player.not"));
			return;
		}
		Player p = (Player) sender;
		// args[1] is read without a length check, so the caller must pass at least two arguments.
		Kit k = Kit.find(args[1]);
		if (k != null) {
			if (GallebexKits.instance.players.getSeconds(p, k) > 0) {
				GallebexKits.sendRawMessage(sender, Lang.translate("kit.wait", GallebexKits.instance.players.getSeconds(p, k)));
				return;
			}
			k.give(p);
			// The use is recorded only after the kit is given, so a refused call starts no new
			// cooldown.
			GallebexKits.instance.players.use(p, k);
			GallebexKits.sendRawMessage(sender, Lang.translate("command.get.success", k.name));
		} else {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
			GallebexKits.sendRawMessage(sender, Lang.translate("command.invalid"));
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

package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Subcommand "give": args[1] is the kit and args[2] the target player. Needs at least three
 * arguments.
 */
public class CommandGive implements KitCommand {

	@Override
	public String name() {
		return "give";
	}

	@Override
	public String perm() {
		return "kits.give.{0}";
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		Player p = Bukkit.getPlayer(args[2]);
		if (p != null) {
			Kit k = Kit.find(args[1]);
			if (k != null) {
				// The give uses the sending player's own cooldown, as its help says: the wait is
				// checked against the sender, whose use is recorded below. A console give has none.
				if (sender instanceof Player && GallebexKits.instance.players.getSeconds((Player) sender, k) > 0) {
					GallebexKits.sendRawMessage(sender, Lang.translate("kit.wait", GallebexKits.instance.players.getSeconds((Player) sender, k)));
					return;
				}
				k.give(p);
				// Use is recorded against the sending player, not the target. A console give
				// records nothing.
				if (sender instanceof Player) {
					GallebexKits.instance.players.use((Player) sender, k);
				}
				GallebexKits.sendRawMessage(p, Lang.translate("command.give.success.other", k.name, sender.getName()));
				GallebexKits.sendRawMessage(sender, Lang.translate("command.give.success.self", k.name, p.getName()));
			} else {
				GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
				GallebexKits.sendRawMessage(sender, Lang.translate("command.invalid"));
			}
		} else {
			GallebexKits.sendRawMessage(sender, Lang.translate("player.unknown", args[2]));
			GallebexKits.sendRawMessage(sender, Lang.translate("command.invalid"));
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// The kit (1) offers kit names. The player (2) offers online players a player sender can
		// see; the console sees them all.
		switch (args.length) {
		case 1:
			for (Kit k : Kit.kits) {
				list.add(k.name);
			}
			break;
		case 2:
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (!(sender instanceof Player) || ((Player) sender).canSee(p)) {
					list.add(p.getName());
				}
			}
			break;
		}
		return list;
	}

}

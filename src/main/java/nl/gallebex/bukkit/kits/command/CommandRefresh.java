/*
 * Refreshes kits for players, where "*" in the kit or player position means all. execute resolves
 * the kit from args[1] and the recipient from args[2], or uses the sender when no player is given.
 * It sends a confirmation, then makes one of four refresh calls on GallebexKits.instance.players.
 * suggestions offers kit names, then visible online players.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRefresh implements KitCommand {
	@Override
	public String name() {
		return "refresh";
	}
	
	@Override
	public String perm() {
		// The permission contains a {0} placeholder instead of a fixed node.
		return "kit.refresh.{0}";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		Kit k = Kit.find(args[1]);
		// Past this check, k is null only when args[1] is "*". Likewise rec is null only when
		// args[2] is "*".
		if (k == null && !args[1].equals("*")) {
			GallebexKits.sendRawMessage(sender, Lang.translate("kit.unknown", args[1]));
		} else {
			String kitName = k == null ? Lang.translate("command.refresh.all.kits") : k.name;
			Player rec = null;
			if (args.length > 2) {
				rec = Bukkit.getPlayer(args[2]);
				if (rec == null && !args[2].equals("*")) {
					GallebexKits.sendRawMessage(sender, Lang.translate("player.unknown", args[2]));
					return;
				} else {
					String playerName = rec == null ? Lang.translate("command.refresh.all.players") : rec.getDisplayName();
					GallebexKits.sendRawMessage(sender, Lang.translate("command.refresh.success.other", kitName, playerName));
				}
			} else if (!(sender instanceof Player)) {
				GallebexKits.sendRawMessage(sender, Lang.translate("player.not"));
				return;
			} else {
				rec = (Player) sender;
				GallebexKits.sendRawMessage(sender, Lang.translate("command.refresh.success.self", kitName));
			}
			// A null kit or player stands for "*" (all)
			if (rec == null && k == null) GallebexKits.instance.players.refreshAll();
			if (rec == null && k != null) GallebexKits.instance.players.refreshAllPlayers(k);
			if (rec != null && k == null) GallebexKits.instance.players.refreshAllKits(rec);
			if (rec != null && k != null) GallebexKits.instance.players.refresh(rec, k);
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> out = new ArrayList<String>();
		switch (args.length) {
			case 1:
				for (Kit k : Kit.kits) {
					out.add(k.name);
				}
			break;
			case 2:
				for (Player p : Bukkit.getOnlinePlayers()) {
					// A player sender is offered only the players it can see, while other senders
					// get every online player. The "*" wildcard is not suggested.
					if (sender instanceof Player) {
						if (((Player) sender).canSee(p)) out.add(p.getName());
					} else {
						out.add(p.getName());
					}
				}
			break;
		}
		return out;
	}
}

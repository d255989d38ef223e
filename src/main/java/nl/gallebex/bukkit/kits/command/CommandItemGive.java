/*
 * Gives a built copy of the stored kit item with id args[1] to the online player named in args[2],
 * then messages both sides. The sender sees the target's display name. The target sees the
 * sender's display name, or the plain name when the sender is not a player. No kit cooldown is
 * checked or recorded here.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandItemGive implements KitCommand {

	@Override
	public String name() {
		return "item-give";
	}

	@Override
	public String perm() {
		return "kits.item.give";
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender sender, String[] args) {
		KitItem ki;
		try {
			// The item is resolved before the player, so a bad id is reported even when the player
			// name is also wrong. A non-numeric id lands in the outer catch.
			ki = KitItem.get(Integer.parseInt(args[1]));
			if (ki != null) {
				// Bukkit.getPlayer(String) returns null when no online player matches the name.
				Player p = Bukkit.getPlayer(args[2]);
				if (p == null) {
					GallebexKits.sendRawMessage(sender, Lang.translate("player.unknown", args[2]));
					return;
				}
				GallebexKits.give(p, ki.build());
				GallebexKits.sendRawMessage(sender, Lang.translate("command.item-give.success.me", ki.asFullJSON(), p.getDisplayName()));
				// The sender is told first and the target second, each with the item's full JSON
				// text.
				GallebexKits.sendRawMessage(p, Lang.translate("command.item-give.success.other", ki.asFullJSON(), (sender instanceof Player) ? ((Player) sender).getDisplayName() : sender.getName()));
			} else {
				GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
			}
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// Any count other than one offers the online players a player sender can see; the console
		// sees them all.
		if (args.length == 1) {
			for (KitItem ki : KitItem.items) {
				list.add(ki.id+"");
			}
		} else {
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (!(sender instanceof Player) || ((Player) sender).canSee(p)) {
					list.add(p.getName());
				}
			}
		}
		return list;
	}
	
}

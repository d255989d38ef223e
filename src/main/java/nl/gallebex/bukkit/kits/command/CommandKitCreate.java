/*
 * Creates a kit named by args[1] unless Kit.find already returns one, in which case the existing
 * kit's name is reported. suggestions offers nothing.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;

public class CommandKitCreate implements KitCommand {
	@Override
	public String name() {
		return "kit-create";
	}
	
	@Override
	public String perm() {
		return "kits.kit.create";
	}
	
	@Override
	public void execute(CommandSender sender, String[] args) {
		Kit existing;
		if ((existing = Kit.find(args[1])) != null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-create.existing", existing.name));
		} else {
			Kit k = new Kit(args[1]);
			// The new kit's id, read after construction, goes into the success text. saveKits is
			// called only on this path.
			GallebexKits.sendRawMessage(sender, Lang.translate("command.kit-create.success", args[1], k.id));
			GallebexKits.instance.saveKits();
		}
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		return new ArrayList<String>();
	}
}

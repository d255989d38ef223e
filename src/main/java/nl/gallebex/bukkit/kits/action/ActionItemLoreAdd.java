/*
 * Undoable action that appends a line to a kit item's lore and saves the items. Undo removes an
 * entry equal to that line, which is not necessarily the one appended.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemLoreAdd extends Action {
	private KitItem item;
	private String line;
	
	public ActionItemLoreAdd(CommandSender executor, KitItem item, String line) {
		super(executor);
		this.item = item;
		this.line = line;
	}

	@Override
	protected void run() {
		item.lore.add(line);
		GallebexKits.instance.saveItems();
	}

	@Override
	protected void undo() {
		item.lore.remove(this.line);
		GallebexKits.instance.saveItems();
	}

}

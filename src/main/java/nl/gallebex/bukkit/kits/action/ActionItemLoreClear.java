/*
 * Undoable action that clears a kit item's lore in place; undo assigns the saved copy as a new
 * lore list.
 */
package nl.gallebex.bukkit.kits.action;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemLoreClear extends Action {
	private KitItem item;
	
	private List<String> lore;
	
	public ActionItemLoreClear(CommandSender executor, KitItem item) {
		super(executor);
		this.item = item;
	}

	@Override
	protected void run() {
		// The copy is taken in run, so undo restores the lore as it was at execution time.
		lore = new ArrayList<>(item.lore);
		item.lore.clear();
		GallebexKits.instance.saveItems();
	}

	@Override
	protected void undo() {
		item.lore = this.lore;
		GallebexKits.instance.saveItems();
	}

}

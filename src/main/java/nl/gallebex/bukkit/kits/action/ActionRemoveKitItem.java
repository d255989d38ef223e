/*
 * Undoable action that removes a kit item through item.remove and restores it through
 * KitItem.readd, saving the items after each step.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionRemoveKitItem extends Action {
	private KitItem item;
	
	public ActionRemoveKitItem(CommandSender executor, KitItem item) {
		super(executor);
		this.item = item;
	}

	@Override
	protected void run() {
		item.remove();
		GallebexKits.instance.saveItems();
	}

	@Override
	public void undo() {
		KitItem.readd(item);
		GallebexKits.instance.saveItems();
	}
	
	

}

/*
 * Undoable action that sets a kit item's display name and can restore the earlier one; each step
 * saves the items.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemDisplayName extends Action {
	private KitItem item;
	private String oldName;
	private String newName;
	
	public ActionItemDisplayName(CommandSender executor, KitItem item, String newName) {
		super(executor);
		this.item = item;
		// The old name is captured at construction, not in run, so undo returns to the name held
		// when the action was created.
		this.oldName = item.displayName;
		this.newName = newName;
	}

	@Override
	protected void run() {
		item.displayName = this.newName;
		GallebexKits.instance.saveItems();
	}

	@Override
	protected void undo() {
		item.displayName = this.oldName;
		GallebexKits.instance.saveItems();
	}
	
}

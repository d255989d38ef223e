/*
 * Undoable action that empties a kit's item collection after copying it, then saves the kits; undo
 * adds the copied items back.
 */
package nl.gallebex.bukkit.kits.action;

import java.util.HashSet;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;

import org.bukkit.command.CommandSender;

public class ActionKitClear extends Action {
	private Kit k;
	/**
	 * Because this is a HashSet, equal items collapse into one, and the order after undo may
	 * differ.
	 */
	private HashSet<Kit.Item> clearedItems = new HashSet<>();
	
	public ActionKitClear(CommandSender executor, Kit k) {
		super(executor);
		this.k = k;
	}

	@Override
	protected void run() {
		this.clearedItems.addAll(this.k.items);
		k.items.clear();
		GallebexKits.instance.saveKits();
	}

	@Override
	protected void undo() {
		this.k.items.addAll(this.clearedItems);
		GallebexKits.instance.saveKits();
	}
}

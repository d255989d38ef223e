/*
 * Undoable action that clears a kit item's enchants in place; undo puts back the saved copy
 * through setEnchants, and each step saves.
 */
package nl.gallebex.bukkit.kits.action;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemEnchantmentsClear extends Action {

	KitItem ki;

	List<KitItem.Enchant> enchants;

	public ActionItemEnchantmentsClear(CommandSender executor, KitItem ki) {
		super(executor);
		this.ki = ki;
	}
	
	@Override
	protected void run() {
		// A separate copy is needed, because clearing the live list would otherwise empty the
		// snapshot too.
		enchants = new ArrayList<>(ki.getEnchants());
		ki.getEnchants().clear();
		GallebexKits.instance.saveItems();
	}

	@Override
	protected void undo() {
		ki.setEnchants(enchants);
		GallebexKits.instance.saveItems();
	}
}

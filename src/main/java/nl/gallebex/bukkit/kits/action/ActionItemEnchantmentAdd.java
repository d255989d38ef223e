/*
 * Undoable action that adds an enchant to a kit item and saves the items. Undo removes that same
 * enchant object from the collection returned by getEnchants.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemEnchantmentAdd extends Action {
	KitItem ki;
	KitItem.Enchant ench;
	
	public ActionItemEnchantmentAdd(CommandSender executor, KitItem ki, KitItem.Enchant ench) {
		super(executor);
		this.ki = ki;
		this.ench = ench;
	}

	@Override
	protected void run() {
		ki.addEnchant(this.ench);
		GallebexKits.instance.saveItems();
	}

	@Override
	protected void undo() {
		ki.getEnchants().remove(this.ench);
		GallebexKits.instance.saveItems();
	}
	

}

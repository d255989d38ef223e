/*
 * Undoable action that adds amount units of a kit item to a kit and saves the kits; undo removes
 * the same amount.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionKitAddItem extends Action {
	Kit k;
	KitItem ki;
	/**
	 * Being a byte, amount is limited to −128 to 127.
	 */
	byte amount;
	
	public ActionKitAddItem(CommandSender executor, Kit k, KitItem ki, byte amount) {
		super(executor);
		this.k = k;
		this.ki = ki;
		this.amount = amount;
	}

	@Override
	protected void run() {
		k.addItem(ki, amount);
		GallebexKits.instance.saveKits();
	}

	@Override
	protected void undo() {
		k.removeItem(ki, amount);
		GallebexKits.instance.saveKits();
	}

}

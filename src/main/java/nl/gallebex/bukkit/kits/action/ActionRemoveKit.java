/*
 * Undoable action that removes a kit through kit.remove and restores it through Kit.readd, saving
 * the kits after each step.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;

import org.bukkit.command.CommandSender;

public class ActionRemoveKit extends Action {
	private Kit kit;
	
	public ActionRemoveKit(CommandSender executor, Kit kit) {
		super(executor);
		this.kit = kit;
	}

	@Override
	protected void run() {
		kit.remove();
		GallebexKits.instance.saveKits();
	}

	@Override
	public void undo() {
		Kit.readd(kit);
		GallebexKits.instance.saveKits();
	}
	
	
}

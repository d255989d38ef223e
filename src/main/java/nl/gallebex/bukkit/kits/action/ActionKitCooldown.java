/*
 * Undoable action that changes a kit's cooldown, which Players.getSeconds reads as seconds; each
 * step saves the kits.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;

import org.bukkit.command.CommandSender;

public class ActionKitCooldown extends Action {
	private long oldCooldown;
	private long newCooldown;
	private Kit k;
	
	public ActionKitCooldown(CommandSender executor, Kit k, long cooldown) {
		super(executor);
		this.k = k;
		this.newCooldown = cooldown;
	}

	@Override
	protected void run() {
		// The previous value is read at run time, so undo restores whatever was in force when the
		// action was executed.
		this.oldCooldown = k.cooldown;
		k.cooldown = this.newCooldown;
		GallebexKits.instance.saveKits();
	}

	@Override
	protected void undo() {
		k.cooldown = this.oldCooldown;
		GallebexKits.instance.saveKits();
	}
	
}

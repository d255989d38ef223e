package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Kit;

import org.bukkit.command.CommandSender;

public class ActionKitCooldown extends Action {
	private long cold;
	private long cnew;
	private Kit k;
	
	public ActionKitCooldown(CommandSender executor, Kit k, long cooldown) {
		super(executor);
		this.k = k;
		this.cnew = cooldown;
	}

	@Override
	protected void run() {
		// The old cooldown is read at run time, so undo restores the value that was current at
		// that moment.
		this.cold = k.cooldown;
		k.cooldown = this.cnew;
		GallebexKits.instance.saveKits();
	}

	@Override
	protected void undo() {
		k.cooldown = this.cold;
		GallebexKits.instance.saveKits();
	}
	
}

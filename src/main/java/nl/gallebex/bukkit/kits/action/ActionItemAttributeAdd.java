/*
 * Undoable action that adds an attribute to a kit item and saves the items. Undo finds the
 * attribute by its UUID rather than by object identity.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.attributes.Attribute;
import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemAttributeAdd extends Action {
	KitItem ki;
	Attribute attribute;

    public ActionItemAttributeAdd(CommandSender executor, KitItem ki, Attribute attribute) {
        super(executor);
        this.ki = ki;
        this.attribute = attribute;
    }
	
    @Override
	protected void run() {
		ki.addAttribute(attribute);
		GallebexKits.instance.saveItems();
	}
	
    @Override
	protected void undo() {
		// The scan keeps the last matching index, so with duplicate UUIDs only the final one goes;
		// with no match nothing is removed, but the items are still saved.
		int index = -1;
		for (int i = 0; i < ki.getAttributes().size(); i++) {
			Attribute a = ki.getAttributes().get(i);
			if (a.getUUID().equals(this.attribute.getUUID())) {
				index = i;
			}
		}
		
		if (index >= 0) {
			ki.getAttributes().remove(index);
		}
		
		GallebexKits.instance.saveItems();
	}
	
	
}

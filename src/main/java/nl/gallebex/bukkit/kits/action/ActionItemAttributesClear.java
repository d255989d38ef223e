/*
 * Undoable action that empties a kit item's attribute list in place after copying its entries into
 * a new AttributeList. Undo installs that copy as the item's list, and both steps save the items.
 */
package nl.gallebex.bukkit.kits.action;

import nl.gallebex.bukkit.attributes.AttributeList;
import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;

import org.bukkit.command.CommandSender;

public class ActionItemAttributesClear extends Action {

	KitItem ki;

	AttributeList attributes;

    public ActionItemAttributesClear(CommandSender executor, KitItem ki) {
        super(executor);
        this.ki = ki;
    }
	
    @Override
	protected void run() {
		// The snapshot is taken at run time; if the item had no attribute list, undo sets an empty
		// one.
		attributes = new AttributeList();
		
		if (ki.getAttributes() != null) {
			for (int i = 0; i < ki.getAttributes().size(); i++) {
				attributes.add(ki.getAttributes().get(i));
			}
			while (ki.getAttributes().size() > 0) {
				ki.getAttributes().remove(0);
			}
		}
		
		GallebexKits.instance.saveItems();
	}
	
    @Override
	protected void undo() {
		ki.setAttributes(attributes);
		GallebexKits.instance.saveItems();
	}
}

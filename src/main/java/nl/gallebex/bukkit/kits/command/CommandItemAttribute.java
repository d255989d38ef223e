/*
 * Adds an attribute to a stored kit item or clears all its attributes. It resolves the item from
 * the numeric id in args[1]. "clear" runs the clear action; otherwise it parses the type
 * (args[2]), amount (args[3]) and optional operation (args[4]) and runs the add action. Each
 * failed parse reports the bad text and returns before any action runs, and the confirmation is
 * sent before the action executes.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.attributes.Attribute;
import nl.gallebex.bukkit.attributes.AttributeType;
import nl.gallebex.bukkit.attributes.Operation;
import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.KitItem;
import nl.gallebex.bukkit.kits.Lang;
import nl.gallebex.bukkit.kits.action.ActionItemAttributeAdd;
import nl.gallebex.bukkit.kits.action.ActionItemAttributesClear;

import org.bukkit.command.CommandSender;

public class CommandItemAttribute implements KitCommand {

	@Override
	public String name() {
		return "item-attribute";
	}

	@Override
	public String perm() {
		return "kits.item.modify";
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		KitItem ki;
		try {
			// A non-numeric id and an id with no item both report "item.unknown" with the raw
			// text.
			ki = KitItem.get(Integer.parseInt(args[1]));
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
			return;
		}
		if (ki == null) {
			GallebexKits.sendRawMessage(sender, Lang.translate("item.unknown", args[1]));
			return;
		}
		// "clear" is matched ignoring case and takes priority over any attribute type.
		if (args[2].equalsIgnoreCase("clear")) {
			GallebexKits.sendRawMessage(sender, Lang.translate("command.item-attribute.success.clear", ki.asFullJSON()));
			new ActionItemAttributesClear(sender, ki).execute();
			return;
		}
		// Without a fifth argument the operation stays ADD_NUMBER.
		Operation op = Operation.ADD_NUMBER;
		AttributeType type;
		try {
			// Type and operation names are upper-cased before valueOf, so any letter case is
			// accepted.
			type = AttributeType.valueOf(args[2].toUpperCase());
		} catch (IllegalArgumentException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("attributetype.unknown", args[2]));
			return;
		}
		double amount;
		try {
			amount = Double.parseDouble(args[3]);
		} catch (NumberFormatException ex) {
			GallebexKits.sendRawMessage(sender, Lang.translate("number.invalid", args[3]));
			return;
		}
		if (args.length > 4) {
			try {
				op = Operation.valueOf(args[4].toUpperCase());
			} catch (IllegalArgumentException ex) {
				GallebexKits.sendRawMessage(sender, Lang.translate("operation.unknown", args[4]));
				return;
			}
		}
		Attribute a = new Attribute(type, op, amount);
		// The second argument reads like "TYPE, ADD_NUMBER, 2.0": an amount typed as "2" prints as
		// 2.0 because it is a double.
		GallebexKits.sendRawMessage(sender, Lang.translate("command.item-attribute.success.add", type, type+", "+op+", "+amount, ki.asFullJSON()));
		new ActionItemAttributeAdd(sender, ki, a).execute();
	}

	@Override
	public List<String> suggestions(CommandSender sender, String[] args) {
		List<String> list = new ArrayList<String>();
		// By args.length: 1 suggests item ids, 2 suggests "clear" and every attribute type, and 4
		// suggests operations. The amount position, 3, gets nothing.
		switch (args.length) {
		case 1:
			for (KitItem ki : KitItem.items) {
				list.add(ki.id+"");
			}
			break;
		case 2:
			list.add("clear");
			for (AttributeType t : AttributeType.values()) {
				list.add(t.toString());
			}
			break;
		case 4:
			for (Operation o : Operation.values()) {
				list.add(o.toString());
			}
			break;
		}
		return list;
	}

}

/*
 * Checks two rules outside command dispatch: turning chat JSON into legacy text, and
 * AttributeList.apply adding to or replacing an item's modifiers.
 */
package nl.gallebex.bukkit.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import nl.gallebex.bukkit.attributes.Attribute;
import nl.gallebex.bukkit.attributes.AttributeList;
import nl.gallebex.bukkit.attributes.AttributeType;
import nl.gallebex.bukkit.attributes.Operation;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class RulesTest {
	@Test
	public void jsonToLegacyChatColoursEachTextAndKeepsEmptyTextsAndApostrophes() {
		// The outer empty text adds no colour code, and each non-empty text gets the code for its
		// colour.
		assertEquals("§60: §aBread", StringUtil.jsonToLegacyChat("{text:\"\",extra:[{text:\"0: \",color:gold},{text:\"Bread\",color:green}]}"));
		// The apostrophe in Can't survives the conversion.
		assertEquals("§4Can't find §cher", StringUtil.jsonToLegacyChat("{text:\"Can't find \",color:dark_red,extra:[{text:\"her\",color:red}]}"));
	}

	/**
	 * One ADD_NUMBER modifier of 4 on the given attribute.
	 */
	private static AttributeList list(AttributeType type) {
		AttributeList list = new AttributeList();
		list.add(new Attribute(type, Operation.ADD_NUMBER, 4));
		return list;
	}

	@Test
	public void attributeListApplyAddsToOrReplacesTheModifiers() {
		ItemStack health = list(AttributeType.GENERIC_MAX_HEALTH).apply(new ItemStack(Material.DIAMOND_SWORD, 1, (short) 0), false);
		String added = list(AttributeType.GENERIC_MOVEMENT_SPEED).apply(health, false).toString();
		assertTrue(added.contains("generic.maxHealth") && added.contains("generic.movementSpeed"));
		// With replace true, the health modifier already on the stack is dropped and only the new
		// one is kept.
		String replaced = list(AttributeType.GENERIC_MOVEMENT_SPEED).apply(health, true).toString();
		assertFalse(replaced.contains("generic.maxHealth"));
		assertTrue(replaced.contains("generic.movementSpeed"));
	}
}

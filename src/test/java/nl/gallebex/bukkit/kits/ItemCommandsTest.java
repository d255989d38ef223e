/*
 * Checks each item-* sub-command end to end: creating kit items from a material name or a numeric
 * id with data, then setting and clearing the name, lore, enchantments and attribute modifiers,
 * and listing, getting, giving and removing items. Replies are compared as console legacy text or
 * as alice's JSON, and the built stacks are read back from the inventory of whoever received them.
 */
package nl.gallebex.bukkit.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ItemCommandsTest extends Server {
	@Test
	public void itemCreateTakesANameOrAnIdWithData() {
		// Ids count up from 0 in creation order, and the material name is matched regardless of
		// case.
		assertEquals("§6Created kit item §c0.", type("kit item-create diamond_sword"));
		assertEquals("§6Created kit item §c1.", type("kit item-create 322:1"));
		assertEquals("§cUnknown material WOODEN_THING", type("kit item-create WOODEN_THING"));
		assertEquals("§cUnknown material 9999", type("kit item-create 9999"));
		type("@alice kit item-get 1");
		// The number after the colon becomes the stack's data value.
		assertEquals("ItemStack{GOLDEN_APPLE:1 x 1, name=null, lore=[], enchants={}}", stack("alice"));
	}

	@Test
	public void itemNameSetsAndClears() {
		type("kit item-create DIAMOND_SWORD");
		// &6 becomes the §6 colour code in the name, and the reply offers an undo.
		assertEquals("§6Item §bDiamond Sword's display name has been set to §c§6Royal Sword\n§9Click here to undo.", type("kit item-name 0 &6Royal Sword"));
		type("@alice kit item-get 0");
		assertTrue(stack("alice").contains("name=§6Royal Sword,"));
		// clear resets the name, so the built stack has no name again.
		assertTrue(type("kit item-name 0 clear").startsWith("§6Item §bRoyal Sword's display name has been reset."));
		type("@alice kit item-get 0");
		assertTrue(stack("alice").contains("name=null,"));
		// Quotes and backslashes in a name are escaped in the chat text and in the hover's tag.
		assertTrue(type("kit item-name 0 Say \"hi\" \\o/ it's").endsWith("§cSay \"hi\" \\o/ it's\n§9Click here to undo."));
		assertEquals("§60: §aSay \"hi\" \\o/ it's", type("kit item-list"));
		// The player's list puts the name inside a show_item hover whose value is single-quoted,
		// so the apostrophe is escaped there and the name's quotes and backslashes are escaped
		// once more.
		assertTrue(type("@alice kit item-list").contains("{text:\"Say \\\"hi\\\" \\\\o/ it's\",italic:true,color:green,hoverEvent:{action:show_item,value:'{id:276,tag:{display:{Name:\"Say \\\\\"hi\\\\\" \\\\\\\\o/ it\\'s\"}}}'}}"));
	}

	@Test
	public void itemLoreAddsLinesAndClears() {
		type("kit item-create DIAMOND_SWORD");
		// A dollar sign and a backslash stay literal in the lore line.
		assertTrue(type("kit item-lore 0 Worth $100 \\o/").startsWith("§6You have added §cWorth $100 \\o/ to the kit item §bDiamond Sword's lore."));
		type("kit item-lore 0 &aSharp blade");
		type("@alice kit item-get 0");
		// Lines keep the order in which they were added, with & codes translated.
		assertTrue(stack("alice").contains("lore=[Worth $100 \\o/, §aSharp blade]"));
		type("kit item-lore 0 clear");
		type("@alice kit item-get 0");
		assertTrue(stack("alice").contains("lore=[]"));
	}

	@Test
	public void itemEnchantmentAddsByNameOrIdAndClears() {
		type("kit item-create DIAMOND_SWORD");
		assertTrue(type("kit item-enchantment 0 damage_all 5").startsWith("§6You have added the enchantment §cDAMAGE_ALL to the kit item"));
		type("kit item-enchantment 0 34 3");
		// Names are Bukkit's enchantment names, so SHARPNESS is unknown.
		assertEquals("§cUnknown enchantment SHARPNESS", type("kit item-enchantment 0 SHARPNESS 5"));
		type("@alice kit item-get 0");
		assertTrue(stack("alice").contains("enchants={DAMAGE_ALL=5, DURABILITY=3}"));
		type("kit item-enchantment 0 clear");
		type("@alice kit item-get 0");
		assertTrue(stack("alice").contains("enchants={}"));
	}

	@Test
	public void itemAttributeAddsModifiersToTheTagAndClears() {
		type("kit item-create DIAMOND_SWORD");
		assertTrue(type("kit item-attribute 0 generic_attack_damage 10").startsWith("§6You have added the AttributeModifier §cGENERIC_ATTACK_DAMAGE"));
		type("kit item-attribute 0 GENERIC_MOVEMENT_SPEED 0.5 add_scalar");
		assertEquals("§cUnknown Operation TIMES", type("kit item-attribute 0 GENERIC_MAX_HEALTH 2 TIMES"));
		type("@alice kit item-get 0");
		// The modifier added without an operation is stored with Operation 0, ADD_NUMBER;
		// add_scalar gave 1.
		assertTrue(stack("alice").contains("{AttributeName:\"generic.attackDamage\",Name:\"generic.attackDamage\",Amount:10.0d,Operation:0,"));
		assertTrue(stack("alice").contains("{AttributeName:\"generic.movementSpeed\",Name:\"generic.movementSpeed\",Amount:0.5d,Operation:1,"));
		type("kit item-attribute 0 clear");
		type("@alice kit item-get 0");
		// clear leaves no AttributeModifiers key on the built stack at all.
		assertFalse(stack("alice").contains("AttributeModifiers"));
	}

	@Test
	public void itemListShowsIdsAndNames() {
		assertEquals("§cThere are no kit items yet.", type("kit item-list"));
		type("kit item-create DIAMOND_SWORD");
		type("kit item-create BREAD");
		type("kit item-name 1 &eFresh Bread");
		// Each entry is the id followed by the display name, or by the material's name when no
		// display name is set.
		assertEquals("§60: §aDiamond Sword, §61: §aFresh Bread", type("kit item-list"));
	}

	@Test
	public void itemGetGivesTheBuiltItemToPlayersOnly() {
		type("kit item-create DIAMOND_SWORD");
		assertEquals("§cYou need to be a player to do that.", type("kit item-get 0"));
		assertTrue(type("@alice kit item-get 0").startsWith("{text:\"You have received the kit item \""));
		assertEquals("ItemStack{DIAMOND_SWORD:0 x 1, name=null, lore=[], enchants={}}", stack("alice"));
	}

	@Test
	public void itemGiveTellsBothSides() {
		type("kit item-create BREAD");
		assertEquals("§6You have given §bBread to §cbob.", type("kit item-give 0 bob"));
		// The receiver's message names the giver, which here is CONSOLE.
		assertTrue(server.player("bob").messages.get(0).contains("{text:\" from \"},{text:\"CONSOLE\",color:red}"));
		assertEquals(1, inventory("bob").size());
		assertEquals("§cCan't find player carol.", type("kit item-give 0 carol"));
	}

	@Test
	public void itemRemoveMovesLaterItemsDownAndUndoPutsItBackLast() {
		type("kit item-create STONE");
		type("kit item-create BREAD");
		type("kit item-create APPLE");
		// abc is not a number, so it gets the not-found reply.
		assertEquals("§cCould not find a kit item with the ID abc", type("kit item-remove abc"));
		assertTrue(type("kit item-remove 0").startsWith("§6Removed kit item §bStone (ID §c0)"));
		// Removing item 0 moves Bread and Apple down to ids 0 and 1.
		assertEquals("§60: §aBread, §61: §aApple", type("kit item-list"));
		type("kit undo 0");
		// Undo appends the removed item at the end, so Stone comes back as id 2, not 0.
		assertEquals("§60: §aBread, §61: §aApple, §62: §aStone", type("kit item-list"));
	}
}

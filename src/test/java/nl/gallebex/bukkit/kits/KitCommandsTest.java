/*
 * Checks the kit sub-commands and kit delivery through typed commands: creating and removing kits,
 * adding, removing and clearing entries, cooldowns, listing, viewing, get, give and refresh.
 * Before each test, kit items 0 (a diamond sword) and 1 (bread) are created, so entries can refer
 * to them by id.
 */
package nl.gallebex.bukkit.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class KitCommandsTest extends Server {
	@Before
	public void items() {
		type("kit item-create DIAMOND_SWORD");
		type("kit item-create BREAD");
	}

	@Test
	public void kitCreateRefusesAnExistingName() {
		// Kit ids follow the registry index, 0 and then 1.
		assertEquals("§6Created kit §cstarter with ID §c0.", type("kit kit-create starter"));
		assertEquals("§6Created kit §cpvp with ID §c1.", type("kit kit-create pvp"));
		// Kit.find ignores case, so STARTER clashes with starter.
		assertEquals("§cThere is already a kit called starter", type("kit kit-create STARTER"));
	}

	@Test
	public void kitAddItemAddsToTheItemsEntry() {
		type("kit kit-create starter");
		assertEquals("§6You have added §c1 §bDiamond Sword to §cstarter\n§9Click here to undo.", type("kit kit-add-item starter 0 1"));
		type("kit kit-add-item starter 1 3");
		// A second add of item 1 adds to its existing entry: 3 + 2 gives 5 bread.
		type("kit kit-add-item starter 1 2");
		assertTrue(type("kit view starter").startsWith("§6starter: §c1 §aDiamond Sword, §c5 §aBread\n"));
	}

	@Test
	public void kitRemoveItemTakesNoMoreThanTheKitHolds() {
		type("kit kit-create starter");
		type("kit kit-add-item starter 1 5");
		assertEquals("§6You have removed §c2 §bBread from §cstarter.\n§9Click here to undo.", type("kit kit-remove-item starter 1 2"));
		// After 2 of the 5 are taken, 3 are left, so taking 4 is refused instead of emptying the
		// entry.
		assertEquals("§cThere are only 3 items of this type in this kit.", type("kit kit-remove-item starter 1 4"));
		type("kit kit-remove-item starter 1 3");
		// Taking the last 3 brings the amount to 0, which drops the entry and leaves the kit
		// empty.
		assertTrue(type("kit view starter").startsWith("§cThis kit does not contain any items."));
	}

	@Test
	public void kitClearEmptiesTheKit() {
		type("kit kit-create starter");
		type("kit kit-add-item starter 0 1");
		assertTrue(type("kit kit-clear starter").startsWith("§6You have cleared the kit §cstarter."));
		type("@alice kit get starter");
		assertEquals(0, inventory("alice").size());
	}

	@Test
	public void kitCooldownSetsAndZeroResets() {
		type("kit kit-create starter");
		assertTrue(type("kit kit-cooldown starter 60").startsWith("§6You have set the cooldown of §cstarter to §c60 seconds."));
		type("@alice kit get starter");
		// The second get falls inside the 60-second cooldown set above.
		assertTrue(type("@alice kit get starter").contains("You need to wait "));
		assertTrue(type("kit kit-cooldown starter 0").startsWith("§6You have reset the cooldown of §cstarter."));
		// A cooldown of 0 lets the kit be taken again at once.
		assertTrue(type("@alice kit get starter").contains("You received the kit "));
	}

	@Test
	public void kitRemoveDropsTheKit() {
		type("kit kit-create starter");
		type("kit kit-create pvp");
		assertTrue(type("kit kit-remove starter").startsWith("§6Removed kit §cstarter."));
		assertEquals("§cCould not find a kit called starter.", type("kit view starter"));
		// Removing starter shifts pvp down to id 0, so the next kit takes id 1.
		assertEquals("§6Created kit §cmage with ID §c1.", type("kit kit-create mage"));
	}

	@Test
	public void kitListAndKitsShowTheKitsToClick() {
		assertEquals("§cThere are no kits available.\n§9Click a kit to view its contents.", type("kits"));
		type("kit kit-create starter");
		type("kit kit-create pvp");
		assertEquals("§6Available kits: §cstarter, §cpvp\n§9Click a kit to view its contents.", type("kit kit-list"));
		// Each listed name carries a click that runs /kit view for that kit.
		assertTrue(type("@alice kits").contains("clickEvent:{action:run_command,value:\"/kit view pvp\"}"));
	}

	@Test
	public void viewShowsTheContents() {
		type("kit kit-create starter");
		assertEquals("§cThis kit does not contain any items.\n§9Click here to get this kit.", type("kit view starter"));
		type("kit kit-add-item starter 1 4");
		// The view shows the kit's name, then each entry's amount and item name.
		assertEquals("§6starter: §c4 §aBread\n§9Click here to get this kit.", type("kit view starter"));
	}

	@Test
	public void getGivesTheItemsThenWaitsForTheCooldown() {
		type("kit kit-create starter");
		type("kit kit-add-item starter 0 1");
		type("kit kit-add-item starter 1 3");
		type("kit kit-cooldown starter 60");
		assertTrue(type("@alice kit get starter").contains("You received the kit "));
		// Items arrive in entry order, and each stack's size is set to its entry's amount.
		assertEquals("ItemStack{DIAMOND_SWORD:0 x 1, name=null, lore=[], enchants={}}", inventory("alice").get(0).toString());
		assertEquals("ItemStack{BREAD:0 x 3, name=null, lore=[], enchants={}}", inventory("alice").get(1).toString());
		// A first word that names no sub-command is read as get, and the kit name matches
		// regardless of case; the cooldown refuses this second get, so the inventory stays at two
		// stacks.
		assertTrue(type("@alice kit Starter").contains("{text:\"You need to wait \",color:red,extra:[{text:\"5"));
		assertEquals(2, inventory("alice").size());
		assertTrue(type("@alice kit mage").startsWith("{text:\"Could not find a kit called mage.\""));
	}

	@Test
	public void giveGivesTheKitToAnotherPlayer() {
		type("kit kit-create starter");
		type("kit kit-add-item starter 1 3");
		assertEquals("§6You have given §cstarter to §cbob.", type("kit give starter bob"));
		assertTrue(server.player("bob").messages.get(0).contains("You have received "));
		assertEquals("ItemStack{BREAD:0 x 3, name=null, lore=[], enchants={}}", stack("bob"));
		// An unknown player gets the error followed by the help hint.
		assertEquals("§cCan't find player carol.\n§6Try §c/kit help for a list of commands.", type("kit give starter carol"));
	}

	@Test
	public void refreshEndsTheCooldownAtOnce() {
		type("kit kit-create starter");
		type("kit kit-cooldown starter 60");
		type("@alice kit starter");
		// refresh ends one player's cooldown for one kit.
		assertEquals("§6You have refreshed §calice's cooldown for §cstarter.", type("kit refresh starter alice"));
		assertTrue(type("@alice kit starter").contains("You received the kit "));
		// Giving * for both the kit and the player refreshes every player for every kit.
		assertEquals("§6You have refreshed §call players's cooldown for §call kits.", type("kit refresh * *"));
		assertTrue(type("@alice kit starter").contains("You received the kit "));
		// Without a player argument, refresh applies to the sender's own cooldown.
		assertTrue(type("@alice kit refresh starter").contains("You have refreshed your cooldown for "));
		assertTrue(type("@alice kit starter").contains("You received the kit "));
	}
}

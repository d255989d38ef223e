/*
 * Drives /kit and /kits through typed command lines: help paging, undo ownership, tab completion,
 * permission checks and the usage reply for a missing argument. A line starting with @name runs as
 * that player and returns the JSON component, while a line without it runs as the console and
 * returns legacy chat text.
 */
package nl.gallebex.bukkit.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DispatchTest extends Server {
	@Test
	public void helpPagesFiveCommands() {
		String[] page = type("kit help").split("\n");
		assertEquals("§9GallebexKits help - page §c1/§c5 §aPrevious - §aNext", page[0]);
		assertEquals("§6- /kit <name> ", page[1]);
		assertEquals("§6- /kit refresh <kit> [player] ", page[5]);
		assertEquals("§9Hover over a command to see an explanation.", page[6]);
		assertEquals("§6- /kit kit-create <name> ", type("kit help 2").split("\n")[1]);
		// Page 9 is past the last page, 5, and the reply is the same as page 1.
		assertEquals(type("kit help"), type("kit help 9"));
		assertEquals("§6- /kit help [page] ", type("kit help 5").split("\n")[1]);
	}

	@Test
	public void undoRevertsOnlyTheSendersActionOnce() {
		type("kit item-create STONE");
		assertTrue(type("@alice kit item-name 0 Rock").contains("value:\"/kit undo 0\""));
		// Neither bob nor the console may revert alice's action 0; bob gets the reply as JSON, and
		// the console gets it as legacy text.
		assertEquals("{text:\"You cannot undo this action.\",color:red}", type("@bob kit undo 0"));
		assertEquals("§cYou cannot undo this action.", type("kit undo 0"));
		assertEquals("{text:\"Undo successful\",color:gold}", type("@alice kit undo 0"));
		assertEquals("§60: §aStone", type("kit item-list"));
		// An action that has been reverted cannot be reverted a second time.
		assertEquals("{text:\"You cannot undo this action.\",color:red}", type("@alice kit undo 0"));
		// "x" fails parseInt, and a bare undo reads args[1] past the end; both end in the catch
		// and get undo.invalid.
		assertEquals("§cYou cannot undo this action.", type("kit undo x"));
		assertEquals("§cYou cannot undo this action.", type("kit undo 99"));
		assertEquals("§cYou cannot undo this action.", type("kit undo"));
	}

	@Test
	public void tabCompletionOffersWhatFitsTheWordBeingTyped() {
		type("kit item-create STONE");
		type("kit kit-create starter");
		// With one word, every sub-command name is offered in registration order and kept if its
		// lowercased form starts with the typed word.
		assertEquals(Arrays.asList("kit-list", "kit-create", "kit-remove", "kit-add-item", "kit-remove-item", "kit-clear", "kit-cooldown"), server.tabComplete(server.console, "kit KIT-"));
		assertEquals(Arrays.asList("starter"), server.tabComplete(server.console, "kit give "));
		assertEquals(Arrays.asList("alice", "bob"), server.tabComplete(server.player("alice"), "kit give starter "));
		assertEquals(Arrays.asList("starter"), server.tabComplete(server.console, "kit kit-remove-item s"));
		assertEquals(Arrays.asList("0"), server.tabComplete(server.console, "kit kit-remove-item starter "));
		assertEquals(Arrays.asList("DAMAGE_ALL", "DAMAGE_UNDEAD", "DAMAGE_ARTHROPODS"), server.tabComplete(server.console, "kit item-enchantment 0 dam"));
		assertEquals(Arrays.asList("ADD_NUMBER", "ADD_SCALAR"), server.tabComplete(server.console, "kit item-attribute 0 GENERIC_MAX_HEALTH 2 add"));
		// While the amount is being typed, item-attribute offers nothing.
		assertEquals(Arrays.asList(), server.tabComplete(server.console, "kit item-attribute 0 GENERIC_MAX_HEALTH "));
	}

	@Test
	public void permissionsInvalidCommandsAndMissingArguments() {
		assertEquals("{text:\"You don't have permission to do that.\",color:red}", type("@bob kit item-create STONE"));
		// /kits is rewritten to kit-list, so it checks kit-list's permission, which bob lacks.
		assertEquals("{text:\"You don't have permission to do that.\",color:red}", type("@bob kits"));
		assertEquals("§6Try §c/kit help for a list of commands.", type("kit"));
		assertEquals("§cUsage: §7/kit item-get <item-id>", type("kit item-get"));
		// "kit get" with no name reads args[1] past the end, so it gets get's usage line, /kit
		// <name>.
		assertEquals("{text:\"Usage: \",color:red,extra:[{text:\"/kit <name>\",color:gray}]}", type("@alice kit get"));
		assertEquals("§cUsage: §7/kit kit-add-item <kit> <item-id> <amount>", type("kit kit-add-item starter 0"));
	}
}

/*
 * Checks that the plugin's data in plugins/GallebexKits survives a restart: messages in
 * strings.yml, items in items.yml, kits in kits.yml and last kit uses in players.yml. Each test
 * types commands or writes those files, calls restart, and then compares the replies and the
 * stacks players received.
 */
package nl.gallebex.bukkit.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class StorageTest extends Server {
	@Test
	public void stringsYmlHoldsTheMessagesAndItsEditsShowAfterARestart() throws IOException {
		assertTrue(read("strings.yml").contains("There are no kit items yet."));
		// Overrides just no-permission and the nested undo.invalid, and leaves every other message
		// out of the file.
		write("strings.yml", "no-permission: '{text:\"Not for you.\",color:red}'\nundo:\n  invalid: '{text:\"Nothing to undo.\",color:red}'\n");
		restart();
		// bob has no permissions, so he gets the edited message as raw, unrendered JSON.
		assertEquals("{text:\"Not for you.\",color:red}", type("@bob kit item-list"));
		assertEquals("§cNothing to undo.", type("kit undo 5"));
		// A message missing from strings.yml falls back to its default text.
		assertEquals("§cThere are no kit items yet.", type("kit item-list"));
	}

	@Test
	public void aRestartKeepsItemsKitsAndCooldowns() throws IOException {
		type("kit item-create STONE");
		type("kit item-create DIAMOND_SWORD");
		type("kit item-name 1 &6Royal Sword");
		type("kit item-lore 1 Sharp");
		type("kit item-enchantment 1 DAMAGE_ALL 5");
		type("kit item-attribute 1 GENERIC_ATTACK_DAMAGE 10");
		type("kit kit-create starter");
		type("kit kit-add-item starter 1 2");
		type("kit kit-cooldown starter 60");
		type("@alice kit starter");
		String given = stack("alice");
		// The sword's id moves from 1 to 0, and the kit must follow it.
		type("kit item-remove 0");
		restart();
		type("@alice kit item-get 0");
		// item-get gives a single item, so only the amount may differ from the stack the kit gave;
		// the name, lore, enchantment and attribute all survived the restart.
		assertEquals(given.replace(" x 2,", " x 1,"), stack("alice"));
		assertTrue(type("@alice kit starter").contains("You need to wait "));
		assertEquals("§6starter: §c2 §aRoyal Sword\n§9Click here to get this kit.", type("kit view starter"));
	}

	@Test
	public void unreadableEntriesAreSkippedWithoutShiftingLaterIds() throws IOException {
		write("items.yml", "'0':\n  Material: DIAMOND_SWORD\n  Meta:\n    Enchantments:\n      FOO: 1\n      damage_all: 2\n"
				+ "    AttributeModifiers:\n      '0':\n        AttributeType: NOPE\n      '1':\n        AttributeType: GENERIC_MAX_HEALTH\n        Amount: 4\n"
				+ "'1':\n  Material: NOT_A_THING\n'2':\n  Material: BREAD\n");
		write("kits.yml", "'0':\n  Name: starter\n  Cooldown: 0\n  Items:\n    '2': 3\n    '7': 1\n");
		restart();
		// The unknown material loads as Air instead of being dropped, so BREAD keeps id 2.
		assertEquals("§60: §aDiamond Sword, §61: §aAir, §62: §aBread", type("kit item-list"));
		type("@alice kit item-get 0");
		// FOO and the NOPE modifier are skipped, damage_all is read as DAMAGE_ALL level 2, and the
		// max-health modifier keeps its amount of 4.
		assertTrue(stack("alice").contains("enchants={DAMAGE_ALL=2}} {AttributeModifiers:[{AttributeName:\"generic.maxHealth\",Name:\"generic.maxHealth\",Amount:4.0d,Operation:0,"));
		// The kit's entry for the missing id 7 is skipped.
		assertEquals("§6starter: §c3 §aBread\n§9Click here to get this kit.", type("kit view starter"));
	}

	@Test
	public void theCooldownCountsDownFromTheLastUseAndStopsAtZero() throws IOException {
		type("kit kit-create starter");
		type("kit kit-create pvp");
		type("kit kit-cooldown starter 60");
		type("kit kit-cooldown pvp 60");
		long now = System.currentTimeMillis();
		// Maps alice's UUID to each kit's last use in milliseconds: starter was used 10.5 s ago
		// and pvp 61 s ago.
		write("players.yml", server.player("alice").getUniqueId() + ":\n  starter: " + (now - 10500) + "\n  pvp: " + (now - 61000) + "\n");
		restart();
		// 60 − 10.5 leaves 49.5 seconds; accepting 48 or 49 allows for rounding and the time the
		// restart took.
		assertTrue(type("@alice kit starter").matches(".*\\{text:\"4[89] seconds\"\\}.*"));
		assertTrue(type("@alice kit pvp").contains("You received the kit "));
	}
}

/*
 * Holds the plugin's message texts keyed by dotted names, most of them chat-component JSON with
 * {n} placeholders. The static block registers the built-in defaults once, when the class is
 * loaded. If strings.yml is missing from the data folder it is created with every default written
 * into it; otherwise each string value in the file overrides the default with the same key.
 * translate looks a key up and fills in the placeholders, falling back to the key itself when no
 * text exists.
 */
package nl.gallebex.bukkit.kits;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Lang {
	/**
	 * Static initialisation needs GallebexKits.instance to be set first, so Lang must not be touched
	 * before the plugin instance exists.
	 */
	private static Map<String, String> translations = new HashMap<String, String>();
	/**
	 * Static fields are initialised in declaration order before the static block runs, so this
	 * path is ready when the block checks the file.
	 */
	private static File file = new File(GallebexKits.instance.getDataFolder(), "strings.yml");
	
	/**
	 * put replaces any earlier text for the same key, so a value from the file or a later default
	 * wins.
	 */
	private static void addTranslation(String original, String translation) {
		translations.put(original, translation);
	}
	
	/**
	 * An unknown key comes back unchanged, so a missing entry such as "kit.missing" is shown as
	 * its own name.
	 */
	private static String lookup(String str) {
		if (translations.containsKey(str)) return translations.get(str);
		return str;
	}
	
	/**
	 * Placeholders {0}, {1} and so on are replaced literally by the matching argument. A null
	 * argument throws.
	 */
	public static String translate(String str, Object... args) {
		// Example: translate("number.invalid", "abc") gives {text:"abc is not a valid
		// number.",color:red}.
		String s = lookup(str);
		for (int i = 0; i < args.length; i++) {
			// Placeholders are replaced in index order on the growing string, so an argument
			// containing "{1}" is itself replaced by the next argument; a placeholder with no
			// matching argument stays as written.
			s = s.replace("{" + i + "}", args[i].toString());
		}
		return s;
	}
	
	static {
		// Defaults are all registered before the file is read, so strings.yml can override any key
		// set here.
		addTranslation("kit.unknown", "{text:\"Could not find a kit with the name \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		// {0} is inserted into the /kit undo command that runs on click.
		addTranslation("undo.click", "{text:\"Click here to undo.\",color:blue,italic:true,clickEvent:{action:run_command,value:\"/kit undo {0}\"}}");
		addTranslation("undo.successful", "{text:\"Undo successful\",color:gold}");
		addTranslation("undo.invalid", "{text:\"You cannot undo this action.\",color:red}");
		addTranslation("number.invalid", "{text:\"{0} is not a valid number.\",color:red}");
		addTranslation("no-permission", "{text:\"You don't have permission to do that.\",color:red}");
		addTranslation("player.unknown", "{text:\"Can't find player {0}.\",color:red}");
		addTranslation("item.unknown", "{text:\"Could not find a kit item with the ID {0}\",color:red}");
		// This second kit.unknown entry replaces the text registered above, so this is the default
		// in effect.
		addTranslation("kit.unknown", "{text:\"Could not find a kit called {0}.\",color:red}");
		// {0} is the remaining wait in seconds, placed inside quoted text.
		addTranslation("kit.wait", "{text:\"You need to wait \",color:red,extra:[{text:\"{0} seconds\"},{text:\" before using this kit again.\"}]}");
		addTranslation("enchantment.unknown", "{text:\"Unknown enchantment {0}\",color:red}");
		addTranslation("material.unknown", "{text:\"Unknown material {0}\",color:red}");
		addTranslation("attributetype.unknown", "{text:\"Unknown AttributeType {0}\",color:red}");
		addTranslation("operation.unknown", "{text:\"Unknown Operation {0}\",color:red}");
		addTranslation("player.not", "{text:\"You need to be a player to do that.\",color:red}");
		addTranslation("kit.no-items", "{text:\"This kit does not contain any items.\",color:red}");
		addTranslation("kit.none", "{text:\"There are no kits available.\",color:red}");
		addTranslation("item.none", "{text:\"There are no kit items yet.\",color:red}");
		
		// Help and usage texts are plain strings with §-prefixed formatting codes and real
		// newlines, not JSON components.
		addTranslation("command.get.help", "Get a kit. \n§7§oUse §c§o/kit get <name> §7§oif §c§o<name> §7§ois an existing command (like item-create).");
		addTranslation("command.get.usage", "/kit <name>");
		// {0} sits inside a quoted text field, so callers pass plain text, not a component.
		addTranslation("command.get.success", "{text:\"You received the kit \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.give.help", "Give a kit to another player.\n§7Will use your own cooldown.");
		addTranslation("command.give.usage", "/kit give <kit> <player>");
		// {0} is the kit and {1} the other player's name.
		addTranslation("command.give.success.self", "{text:\"You have given \",color:gold,extra:[{text:\"{0}\",color:red},{text:\" to \"},{text:\"{1}\",color:red},{text:\".\"}]}");
		addTranslation("command.give.success.other", "{text:\"You have received \",color:gold,extra:[{text:\"{0}\",color:red},{text:\" from \"},{text:\"{1}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.kit-list.help", "List all available kits.");
		addTranslation("command.kit-list.usage", "/kits");
		// {0} sits directly in extra, so the caller passes one or more complete components joined
		// by commas.
		addTranslation("command.kit-list.list", "{text:\"Available kits: \",color:gold,bold:true,extra:[{0}]}");
		addTranslation("command.kit-list.click-to-view", "{text:\"Click a kit to view its contents.\",color:blue,italic:true}");
		
		addTranslation("command.view.help", "View the contents of a kit.");
		addTranslation("command.view.usage", "/kit view <kit>");
		// {0} becomes part of the /kit get command that runs on click.
		addTranslation("command.view.click-to-get", "{text:\"Click here to get this kit.\",color:blue,italic:true,clickEvent:{action:run_command,value:\"/kit get {0}\"}}");
		
		addTranslation("command.refresh.help", "Refresh a kit's cooldown.\n§7§oUse * to refresh all kits/players.");
		addTranslation("command.refresh.usage", "/kit refresh <kit> [player]");
		addTranslation("command.refresh.success.self", "{text:\"You have refreshed your cooldown for \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		// Arguments are kit then player, but the player ({1}) is printed first.
		addTranslation("command.refresh.success.other", "{text:\"You have refreshed \",color:gold,extra:[{text:\"{1}\",color:red},{text:\"'s cooldown for \"},{text:\"{0}\",color:red},{text:\".\"}]}");
		// Plain words with no JSON, so they fit inside the quoted {0} and {1} fields of the
		// refresh texts.
		addTranslation("command.refresh.all.players", "all players");
		addTranslation("command.refresh.all.kits", "all kits");
		
		addTranslation("command.kit-create.help", "Create a new kit.");
		addTranslation("command.kit-create.usage", "/kit kit-create <name>");
		addTranslation("command.kit-create.success", "{text:\"Created kit \",color:gold,extra:[{text:\"{0}\",color:red},{text:\" with ID \"},{text:\"{1}\",color:red},{text:\".\"}]}");
		addTranslation("command.kit-create.existing", "{text:\"There is already a kit called {0}\",color:red}");
		
		addTranslation("command.kit-remove.help", "Remove a kit.");
		addTranslation("command.kit-remove.usage", "/kit kit-remove <name>");
		addTranslation("command.kit-remove.success", "{text:\"Removed kit \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.item-create.help", "Create a new kit item.");
		addTranslation("command.item-create.usage", "/kit item-create <material|id>[:data}");
		addTranslation("command.item-create.success", "{text:\"Created kit item \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.item-remove.help", "Remove a kit item.");
		addTranslation("command.item-remove.usage", "/kit item-remove <item-id>");
		// {0} is a whole component, such as the output of KitItem.getChatFormat, while {1} is
		// quoted text.
		addTranslation("command.item-remove.success", "{text:\"Removed kit item \",color:gold,extra:[{0},{text:\" (ID \"},{text:\"{1}\",color:red},{text:\")\"}]}");
		
		addTranslation("command.item-list.help", "List all available kit items.");
		addTranslation("command.item-list.usage", "/kit item-list");
		
		addTranslation("command.item-name.help", "Rename a kit item.\n§7Accepts &-color codes");
		addTranslation("command.item-name.usage", "/kit item-name <item-id> <clear|<name>>");
		addTranslation("command.item-name.success.reset", "{text:\"Item \",color:gold,extra:[{0},{text:\"'s display name has been reset.\"}]}");
		addTranslation("command.item-name.success.set", "{text:\"Item \",color:gold,extra:[{0},{text:\"'s display name has been set to \"},{text:\"{1}\",color:red}]}");
		
		addTranslation("command.item-lore.help", "Modify a kit item's lore.");
		addTranslation("command.item-lore.usage", "/kit item-lore <item-id> <clear|<line>>");
		addTranslation("command.item-lore.success.clear", "{text:\"You have cleared the kit item \",color:gold,extra:[{0},{text:\"'s lore.\"}]}");
		// {1} is quoted lore text and {0} a component, the reverse of the order in which they
		// appear.
		addTranslation("command.item-lore.success.add", "{text:\"You have added \",color:gold,extra:[{text:\"{1}\",color:red},{text:\" to the kit item \"},{0},{text:\"'s lore.\"}]}");
		
		addTranslation("command.item-enchantment.help", "Add or remove kit items' enchantments.");
		addTranslation("command.item-enchantment.usage", "/kit item-enchantment <item-id> <clear|<name|id> <level>>");
		addTranslation("command.item-enchantment.success.clear", "{text:\"You have cleared the kit item \",color:gold,extra:[{0},{text:\"'s enchantments.\"}]}");
		addTranslation("command.item-enchantment.success.add", "{text:\"You have added the enchantment \",color:gold,extra:[{text:\"{1}\",color:red},{text:\" to the kit item \"},{0}]}");
		
		addTranslation("command.item-attribute.help", "Add or remove kit items' Attribute Modifiers.\n§7§oDefault operation = ADD_NUMBER");
		addTranslation("command.item-attribute.usage", "/kit item-attribute <item-id> <clear|<type> <amount> <operation>>");
		addTranslation("command.item-attribute.success.clear", "{text:\"You have cleared the kit item \",color:gold,extra:[{0},{text:\"'s Attribute Modifiers\"}]}");
		// {1} feeds a show_text hover on the modifier name and {2} is an item component.
		addTranslation("command.item-attribute.success.add", "{text:\"You have added the AttributeModifier \",color:gold,extra:[{text:\"{0}\",color:red,hoverEvent:{action:show_text,value:\"{1}\"}},{text:\" to the kit item \"},{2}]}");
		
		addTranslation("command.item-get.help", "Get a kit item.");
		addTranslation("command.item-get.usage", "/kit item-get <item-id>");
		addTranslation("command.item-get.success", "{text:\"You have received the kit item \",color:gold,extra:[{0}]}");
		
		addTranslation("command.item-give.help", "Give a kit item to another player.");
		addTranslation("command.item-give.usage", "/kit item-give <item-id> <player>");
		addTranslation("command.item-give.success.me", "{text:\"You have given \",color:gold,extra:[{0},{text:\" to \"},{text:\"{1}\",color:red},{text:\".\"}]}");
		addTranslation("command.item-give.success.other", "{text:\"You have received \",color:gold,extra:[{0},{text:\" from \"},{text:\"{1}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.kit-add-item.help", "Add an item to a kit.");
		addTranslation("command.kit-add-item.usage", "/kit kit-add-item <kit> <item-id> <amount>");
		// {0} is the amount, {1} the item component and {2} the kit name.
		addTranslation("command.kit-add-item.success", "{text:\"You have added \",color:gold,extra:[{text:\"{0} \",color:red},{1},{text:\" to \"},{text:\"{2}\",color:red}]}");
		
		addTranslation("command.kit-remove-item.help", "Remove an item from a kit.");
		addTranslation("command.kit-remove-item.usage", "/kit kit-remove-item <kit> <item_id>");
		// {0} is the number of that item actually in the kit.
		addTranslation("command.kit-remove-item.limited", "{text:\"There are only {0} items of this type in this kit.\",color:red}");
		addTranslation("command.kit-remove-item.success", "{text:\"You have removed \",color:gold,extra:[{text:\"{0}\",color:red},{text:\" \"},{1},{text:\" from \"},{text:\"{2}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.kit-clear.help", "Clear all items from a kit.");
		addTranslation("command.kit-clear.usage", "/kit kit-clear <kit>");
		addTranslation("command.kit-clear.success", "{text:\"You have cleared the kit \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.kit-cooldown.help", "Set a kit's cooldown in seconds.\n§7§o0 for no cooldown.");
		addTranslation("command.kit-cooldown.usage", "/kit kit-cooldown <kit> <seconds>");
		// {1} is followed by the word seconds in the same text field.
		addTranslation("command.kit-cooldown.success.set", "{text:\"You have set the cooldown of \",color:gold,extra:[{text:\"{0}\",color:red},{text:\" to \"},{text:\"{1} seconds\",color:red},{text:\".\"}]}");
		addTranslation("command.kit-cooldown.success.reset", "{text:\"You have reset the cooldown of \",color:gold,extra:[{text:\"{0}\",color:red},{text:\".\"}]}");
		
		addTranslation("command.help.help", "Shows the list of commands.");
		addTranslation("command.help.usage", "/kit help [page]");
		// {0} and {1} are the current and total page; {2} and {3} are the page numbers run by the
		// Previous and Next buttons.
		addTranslation("command.help.header", "{text:\"GallebexKits help - page \",color:blue,bold:true,extra:[{text:\"{0}\",color:red,bold:false},{text:\"/\"},{text:\"{1} \",color:red,bold:false},{text:\"Previous\",color:green,hoverEvent:{action:show_text,value:\"Click to go to the previous page.\"},clickEvent:{action:run_command,value:\"/kit help {2}\"}},{text:\" - \"},{text:\"Next\",color:green,hoverEvent:{action:show_text,value:\"Click to go to the next page.\"},clickEvent:{action:run_command,value:\"/kit help {3}\"}}]}");
		// {0} appears twice, as the shown text and as the command suggested on click; the doubled
		// backslash puts a JSON \n escape into the hover text.
		addTranslation("command.help.command-format", "{text:\"- {0} \",color:gold,hoverEvent:{action:show_text,value:\"{1}\\n§9Click to run this command.\"},clickEvent:{action:suggest_command,value:\"{0}\"}}");
		addTranslation("command.help.hover", "{text:\"Hover over a command to see an explanation.\",color:blue,italic:true}");
		
		addTranslation("command.invalid", "{text:\"Try \",color:gold,extra:[{text:\"/kit help\",color:red,clickEvent:{action:run_command,value:\"/kit help\"}},{text:\" for a list of commands.\"}]}");
		// {0} is the usage text of the failed command.
		addTranslation("command.invalid.usage", "{text:\"Usage: \",color:red,extra:[{text:\"{0}\",color:gray}]}");
		
		// On first run the bundled strings.yml is copied out and every default is then written
		// over it, so the saved file lists every key registered above.
		if (!file.exists()) {
			GallebexKits.instance.getLogger().info("Saving default language file...");
			GallebexKits.instance.saveResource("strings.yml", false);
			
			FileConfiguration conf = YamlConfiguration.loadConfiguration(file);
			for (String s : translations.keySet()) {
				// Dots in keys act as Bukkit path separators, so "command.get.help" is stored as
				// nested YAML sections.
				conf.set(s, Lang.lookup(s));
			}
			
			try {
				conf.save(file);
			}
			catch (IOException ex) {
				// A failed save is only logged; the defaults stay in memory and the class still
				// loads.
				GallebexKits.instance.getLogger().info("Could not save default language file:");
				ex.printStackTrace();
			}
		}
		else {
			FileConfiguration conf = YamlConfiguration.loadConfiguration(file);
			// getValues(true) walks nested sections and returns full dotted paths, which match the
			// keys registered above.
			Map<String, Object> tr = conf.getValues(true);
			for (String key : tr.keySet()) {
				// nested section entries are skipped, only text values override the defaults
				Object value = tr.get(key);
				if (value instanceof String) addTranslation(key, (String) value);
			}
		}
	}
}

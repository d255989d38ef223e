package nl.gallebex.bukkit.kits;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import nl.gallebex.bukkit.kits.action.Action;
import nl.gallebex.bukkit.kits.command.CommandGet;
import nl.gallebex.bukkit.kits.command.CommandGive;
import nl.gallebex.bukkit.kits.command.CommandHelp;
import nl.gallebex.bukkit.kits.command.CommandItemAttribute;
import nl.gallebex.bukkit.kits.command.CommandItemCreate;
import nl.gallebex.bukkit.kits.command.CommandItemEnchantment;
import nl.gallebex.bukkit.kits.command.CommandItemGet;
import nl.gallebex.bukkit.kits.command.CommandItemGive;
import nl.gallebex.bukkit.kits.command.CommandItemList;
import nl.gallebex.bukkit.kits.command.CommandItemLore;
import nl.gallebex.bukkit.kits.command.CommandItemName;
import nl.gallebex.bukkit.kits.command.CommandItemRemove;
import nl.gallebex.bukkit.kits.command.CommandKitAddItem;
import nl.gallebex.bukkit.kits.command.CommandKitClear;
import nl.gallebex.bukkit.kits.command.CommandKitCooldown;
import nl.gallebex.bukkit.kits.command.CommandKitCreate;
import nl.gallebex.bukkit.kits.command.CommandKitRemove;
import nl.gallebex.bukkit.kits.command.CommandKitRemoveItem;
import nl.gallebex.bukkit.kits.command.CommandList;
import nl.gallebex.bukkit.kits.command.CommandRefresh;
import nl.gallebex.bukkit.kits.command.CommandView;
import nl.gallebex.bukkit.kits.command.KitCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: loads items, kits and cooldowns, and runs /kit and /kits.
 */
public class GallebexKits extends JavaPlugin {
	/**
	 * Set at the start of onEnable; Kit.readAll logs through it while loading.
	 */
	public static GallebexKits instance;
	
	public Players players;
	/**
	 * Help shows these five to a page in this order, so 21 commands make five pages with help
	 * alone on the last. find returns the first name match.
	 */
	public List<KitCommand> cmds = new ArrayList<KitCommand>();
	
	@Override
	public void onEnable() {
		// Lang and Players read the instance as they load.
		instance = this;
		// Kits refer to item ids, and cooldowns to kit names, so they load in this order.
		KitItem.readAll(YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml")));
		Kit.readAll(YamlConfiguration.loadConfiguration(new File(getDataFolder(), "kits.yml")));
		players = new Players();
		// Binds strings.yml, writing the built-in messages into it on the first start.
		Lang.translate("command.invalid");
		
		cmds.addAll(Arrays.asList(new CommandGet(), new CommandGive(), new CommandList(), new CommandView(), new CommandRefresh(),
				new CommandKitCreate(), new CommandKitRemove(), new CommandItemCreate(), new CommandItemRemove(), new CommandItemList(),
				new CommandItemName(), new CommandItemLore(), new CommandItemEnchantment(), new CommandItemAttribute(), new CommandItemGet(),
				new CommandItemGive(), new CommandKitAddItem(), new CommandKitRemoveItem(), new CommandKitClear(), new CommandKitCooldown(),
				new CommandHelp()));
	}
	
	public void saveItems() {
		save("items.yml", KitItem::writeAll);
		// Kits refer to items by id, which removing an item shifts.
		saveKits();
	}
	
	public void saveKits() {
		save("kits.yml", Kit::writeAll);
	}
	
	/**
	 * The whole file is rebuilt from an empty configuration each time; a failed write is only
	 * logged.
	 */
	private void save(String fileName, Consumer<ConfigurationSection> writeAll) {
		File file = new File(getDataFolder(), fileName);
		// writeAll replaces every key, so there is nothing to read from the old file first.
		FileConfiguration conf = new YamlConfiguration();
		writeAll.accept(conf);
		try {
			conf.save(file);
		} catch (IOException ex) {
			getLogger().info("Could not save " + fileName + ":");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Puts the stack in the player's inventory; what does not fit drops at the player's feet.
	 */
	public static void give(Player p, ItemStack is) {
		// addItem returns what did not fit; when everything fits, nothing is dropped.
		for (ItemStack left : p.getInventory().addItem(is).values()) {
			p.getWorld().dropItemNaturally(p.getLocation(), left);
		}
	}
	
	/**
	 * A player gets the JSON as a chat component; any other sender gets it as legacy chat text.
	 */
	public static void sendRawMessage(CommandSender sender, String json) {
		if (sender instanceof Player) {
			// Run as the console, so the player needs no tellraw permission; the message goes only
			// to the sender's name.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + sender.getName() + " " + json);
		} else {
			sender.sendMessage(StringUtil.jsonToLegacyChat(json));
		}
	}
	
	private KitCommand find(String name) {
		for (KitCommand c : cmds) {
			if (c.name().equalsIgnoreCase(name)) return c;
		}
		return null;
	}
	
	/**
	 * prepend("get", {"starter"}) gives {"get", "starter"}; empty args give a one-word array.
	 */
	private static String[] prepend(String first, String[] args) {
		String[] out = new String[args.length + 1];
		out[0] = first;
		System.arraycopy(args, 0, out, 1, args.length);
		return out;
	}
	
	/**
	 * args[0] is the sub-command; a first word that names none gets a kit, as /kit get would.
	 * /kits lists the kits.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// /kits becomes /kit kit-list, so it passes the same permission check as kit-list.
		if (command.getName().equalsIgnoreCase("kits")) args = prepend("kit-list", args);
		// Only a bare /kit gets here; /kits always has at least one word.
		if (args.length == 0) {
			sendRawMessage(sender, Lang.translate("command.invalid"));
			return true;
		}
		// undo is not in cmds and is handled before the permission check; Action.find decides
		// whether the sender may revert the action.
		if (args[0].equalsIgnoreCase("undo")) {
			try {
				// A missing args[1] throws IndexOutOfBoundsException, and a non-number throws
				// NumberFormatException, an IllegalArgumentException. A revert that returns false
				// also ends at undo.invalid.
				if (Action.find(sender, Integer.parseInt(args[1])).revert()) {
					sendRawMessage(sender, Lang.translate("undo.successful"));
					return true;
				}
			} catch (IndexOutOfBoundsException | IllegalArgumentException ex) {
				// A missing, non-numeric or unknown id, or another sender's action.
			}
			sendRawMessage(sender, Lang.translate("undo.invalid"));
			return true;
		}
		KitCommand cmd = find(args[0]);
		// Any first word that is no sub-command is taken as a kit name: /kit starter runs as /kit
		// get starter.
		if (cmd == null) {
			cmd = find("get");
			args = prepend("get", args);
		}
		// A {0} in the permission stands for the kit that args[1] names.
		if (!sender.hasPermission(args.length > 1 ? cmd.perm().replace("{0}", args[1]) : cmd.perm())) {
			sendRawMessage(sender, Lang.translate("no-permission"));
			return true;
		}
		try {
			// Only ArrayIndexOutOfBoundsException becomes the usage message; any other exception
			// goes on to Bukkit.
			cmd.execute(sender, args);
		} catch (ArrayIndexOutOfBoundsException ex) {
			// The command read an argument past the end.
			sendRawMessage(sender, Lang.translate("command.invalid.usage", Lang.translate("command." + cmd.name() + ".usage")));
		}
		// Always true, so Bukkit never shows the command's own usage line.
		return true;
	}
	
	/**
	 * The first word offers the sub-commands; a later word offers what the sub-command suggests
	 * for it, given every word before it. Only entries that start with the typed word are kept.
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> offers = new ArrayList<String>();
		// /kits offers no completions.
		if (!command.getName().equalsIgnoreCase("kit")) return offers;
		// One word offers every sub-command in cmds order; undo and kit names are not offered
		// here.
		if (args.length == 1) {
			for (KitCommand c : cmds) {
				offers.add(c.name());
			}
		} else {
			KitCommand cmd = find(args[0]);
			// The word being typed is left out, so suggestions gets only the finished words; "kit
			// give " passes {"give"}. An unknown first word offers nothing.
			if (cmd != null) offers = cmd.suggestions(sender, Arrays.copyOf(args, args.length - 1));
		}
		// After a trailing space the last word is empty, so every offer is kept.
		String typed = args[args.length - 1].toLowerCase();
		List<String> list = new ArrayList<String>();
		for (String s : offers) {
			if (s.toLowerCase().startsWith(typed)) list.add(s);
		}
		return list;
	}
}

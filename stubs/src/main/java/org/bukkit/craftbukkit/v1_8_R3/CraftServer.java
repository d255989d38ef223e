// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The server and its console: enables the plugin that plugin.yml names, with its data in
 * root/plugins/<name>, and runs console lines (see handle).
 */
public class CraftServer {
	public final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
	public final CraftWorld world = new CraftWorld();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final JavaPlugin plugin;

	public CraftServer(File root) {
		Bukkit.setServer(this);
		plugin = JavaPluginLoader.loadPlugin(new File(root, "plugins"), commands);
		plugin.onEnable();
	}

	public static void main(String[] args) throws IOException {
		CraftServer server = new CraftServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			server.handle(line);
		}
		server.stop();
	}

	public void stop() {
		plugin.onDisable();
	}

	/**
	 * Runs a console line: "[@player] command line", "[@player] tab partial command line",
	 * "op player" or "tellraw player json". A player joins on first use.
	 */
	public void handle(String line) {
		CommandSender sender = console;
		if (line.startsWith("@")) {
			String[] split = line.substring(1).split(" ", 2);
			sender = player(split[0]);
			line = split.length > 1 ? split[1] : "";
		}
		if (line.startsWith("tab ")) {
			System.out.println(tabComplete(sender, line.substring("tab ".length())));
		} else {
			dispatchCommand(sender, line);
		}
	}

	/** What the command offers for the last, possibly empty, word of the line. */
	public List<String> tabComplete(CommandSender sender, String line) {
		String[] words = line.split(" ", -1);
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || words.length < 2) return new ArrayList<String>();
		List<String> offers = command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return offers == null ? new ArrayList<String>() : offers;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" ");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		try {
			PluginCommand command = commands.get(label);
			if (command != null) return command.execute(sender, label, args);
			// Of the game's own commands only op and tellraw exist here; the real server knows the
			// rest.
			if (!label.equals("op") && !label.equals("tellraw")) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
				return false;
			}
			if (!sender.hasPermission("minecraft.command." + label)) {
				sender.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command.");
				return false;
			}
			if (label.equals("op")) {
				player(args[0]).setOp(true);
			} else {
				// The JSON goes into the player's chat as it is; the client would render it.
				player(args[0]).sendMessage(commandLine.split(" ", 3)[2]);
			}
			return true;
		} catch (RuntimeException ex) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			ex.printStackTrace();
			return false;
		}
	}

	/** The online player of that name, who joins on first use. */
	public CraftPlayer player(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		if (player == null) players.put(name.toLowerCase(), player = new CraftPlayer(name, world));
		return player;
	}

	public CraftPlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}

	public OfflinePlayer getOfflinePlayer(final UUID id) {
		for (CraftPlayer player : players.values()) {
			if (player.getUniqueId().equals(id)) return player;
		}
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return null;
			}

			@Override
			public UUID getUniqueId() {
				return id;
			}
		};
	}
}

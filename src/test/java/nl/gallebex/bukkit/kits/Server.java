package nl.gallebex.bukkit.kits;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin in the stand-in server on a temporary folder, with alice an operator and bob a
 * player without permissions.
 */
public abstract class Server {
	/**
	 * Each test gets a fresh empty root, so no plugin file carries over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected CraftServer server;

	@Before
	public void start() {
		server = new CraftServer(folder.getRoot());
		server.handle("op alice");
		server.player("bob");
	}

	@After
	public void stop() {
		server.stop();
	}

	protected void restart() {
		// The new server reads the same folder, so only what the plugin wrote there survives.
		stop();
		start();
	}

	/** Types a console line; returns what its sender received from it, a line each. */
	protected String type(String line) {
		// "@name rest" runs as that player; the name ends at the first space, which must exist.
		CraftSender sender = line.startsWith("@") ? server.player(line.substring(1, line.indexOf(' '))) : server.console;
		int before = sender.messages.size();
		server.handle(line);
		return String.join("\n", sender.messages.subList(before, sender.messages.size()));
	}

	protected List<ItemStack> inventory(String player) {
		return server.player(player).getInventory().contents;
	}

	/** The last stack the player received, as text. */
	protected String stack(String player) {
		// The player must have received at least one stack.
		return inventory(player).get(inventory(player).size() - 1).toString();
	}

	protected File file(String name) {
		return new File(folder.getRoot(), "plugins/GallebexKits/" + name);
	}

	protected String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	protected void write(String name, String text) throws IOException {
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}

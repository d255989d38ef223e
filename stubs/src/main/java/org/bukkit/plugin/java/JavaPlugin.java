// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private File dataFolder;
	private Logger logger;

	final void init(String name, File dataFolder) {
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(name);
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Copies a resource of the plugin's jar into the data folder; an existing file is only replaced when asked. */
	public void saveResource(String resourcePath, boolean replace) {
		// Unlike Bukkit, this stub does not reject a null or empty path with
		// IllegalArgumentException, and it does not turn backslashes into slashes.
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			logger.warning("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			logger.severe("Could not save " + out.getName() + " to " + out + ": " + ex);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return null;
	}
}

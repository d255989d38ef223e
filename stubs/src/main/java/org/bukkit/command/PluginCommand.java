// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** A command that plugin.yml declares; the plugin is its executor and tab completer. */
public final class PluginCommand extends Command {
	private final JavaPlugin owningPlugin;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Bukkit checks enablement and permission first.
		return owningPlugin.onCommand(sender, this, commandLabel, args);
	}

	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return owningPlugin.onTabComplete(sender, this, alias, args);
	}
}

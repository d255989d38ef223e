/*
 * Contract for each subcommand: its name, permission string, execution on the argument array and
 * tab suggestions.
 */
package nl.gallebex.bukkit.kits.command;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface KitCommand {
	public String name();
	public String perm();
	public void execute(CommandSender sender, String[] args);
	public List<String> suggestions(CommandSender sender, String[] args);
}

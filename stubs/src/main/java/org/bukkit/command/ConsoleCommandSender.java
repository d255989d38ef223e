// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}

// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.command;

public interface CommandSender {
	public void sendMessage(String message);

	public boolean hasPermission(String name);

	public String getName();
}

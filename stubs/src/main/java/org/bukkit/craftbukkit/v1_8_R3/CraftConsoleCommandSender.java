// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleCommandSender extends CraftSender implements ConsoleCommandSender {
	@Override
	protected String prefix() {
		return "";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}

// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/** Prints each message the sender receives and keeps them in order. */
public abstract class CraftSender implements CommandSender {
	public final List<String> messages = new ArrayList<String>();

	protected abstract String prefix();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(prefix() + message);
	}
}

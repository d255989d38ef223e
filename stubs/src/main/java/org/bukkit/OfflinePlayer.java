// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	public String getName();

	public UUID getUniqueId();
}

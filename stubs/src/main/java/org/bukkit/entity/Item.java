// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.entity;

/** A stack lying on the ground. */
public interface Item {
}

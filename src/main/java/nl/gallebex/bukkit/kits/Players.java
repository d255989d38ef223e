/*
 * Keeps each player's kit cooldown start times in memory and mirrors them to players.yml in the
 * plugin data folder. The constructor loads the file once. After that, use and refresh change the
 * map and then write it back through save. getSeconds combines a stored start time with the kit's
 * cooldown to give the whole seconds still left.
 */
package nl.gallebex.bukkit.kits;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Players {
	/**
	 * Outer keys are player UUIDs as strings, and inner values are the epoch-millisecond times a
	 * kit was last used.
	 */
	private Map<String, Map<Kit, Long>> cooldowns;
	private File file = new File(GallebexKits.instance.getDataFolder(), "players.yml");
	
	public Players() {
		cooldowns = new HashMap<>();
		
		FileConfiguration conf = YamlConfiguration.loadConfiguration(file);
		for (String s : conf.getValues(false).keySet()) {
			ConfigurationSection cd = conf.getConfigurationSection(s);
			HashMap<Kit, Long> map;
			cooldowns.put(s, map = new HashMap<>());
			
			// Kit names that Kit.find cannot resolve are logged and left out of memory.
			for (String k : cd.getValues(false).keySet()) {
				Kit kit = Kit.find(k);
				if (kit == null) {
					GallebexKits.instance.getLogger().info("[Warning] Unknown kit " + k + ".");
					continue;
				}
				map.put(kit, cd.getLong(k));
			}
		}
	}
	
	public long getSeconds(final OfflinePlayer p, final Kit k) {
		if (!cooldowns.containsKey(p.getUniqueId().toString()))
			return 0;
		
		Map<Kit, Long> cd = cooldowns.get(p.getUniqueId().toString());
		if (!cd.containsKey(k))
			return 0;
		
		// Example: used at 1,000,000 ms with a 60 s cooldown, and now is 1,030,500 ms, so the sum
		// is 1,000,000 + 60,000 − 1,030,500 = 29,500 ms, which truncates to 29 seconds; once the
		// cooldown is past, max clamps the result to 0.
		return Math.max(0, cd.get(k) + k.cooldown * 1000L - System.currentTimeMillis()) / 1000L;
	}
	
	public void use(final OfflinePlayer p, final Kit k) {
		if (!cooldowns.containsKey(p.getUniqueId().toString()))
			cooldowns.put(p.getUniqueId().toString(), new HashMap<Kit, Long>());
		
		cooldowns.get(p.getUniqueId().toString()).put(k, System.currentTimeMillis());
		save();
	}
	
	/**
	 * Players with no entry are left unchanged; a stored 0 is far in the past, so getSeconds gives
	 * 0.
	 */
	public void refresh(final OfflinePlayer p, final Kit k) {
		if (!cooldowns.containsKey(p.getUniqueId().toString()))
			return;
		
		cooldowns.get(p.getUniqueId().toString()).put(k, 0L);
		save();
	}
	
	/**
	 * Each refresh call saves, so the file is written once per player; every key must parse as a
	 * UUID.
	 */
	public void refreshAllPlayers(final Kit k) {
		for (String p : this.cooldowns.keySet())
			refresh(Bukkit.getOfflinePlayer(UUID.fromString(p)), k);
	}
	
	public void refreshAllKits(final OfflinePlayer p) {
		if (!cooldowns.containsKey(p.getUniqueId().toString()))
			return;
		
		for (Kit k : cooldowns.get(p.getUniqueId().toString()).keySet())
			refresh(p, k);
	}
	
	public void refreshAll() {
		for (String p : cooldowns.keySet())
			this.refreshAllKits(Bukkit.getOfflinePlayer(UUID.fromString(p)));
	}
	
	/**
	 * The existing file is read first and only in-memory entries are overwritten, so unknown kits
	 * skipped at load stay on disk; an IOException is printed, not thrown.
	 */
	public void save() {
		FileConfiguration conf = YamlConfiguration.loadConfiguration(file);
		
		for (String p : this.cooldowns.keySet()) {
			ConfigurationSection sect;
			
			if (conf.contains(p))
				sect = conf.getConfigurationSection(p);
			else
				sect = conf.createSection(p);
			
			for (Kit k : this.cooldowns.get(p).keySet())
				sect.set(k.name, this.cooldowns.get(p).get(k));
		}
		
		try {
			conf.save(this.file);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}

// Stand-in for the Bukkit 1.8.8 server (not the real one): only what GallebexKits calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
	private JavaPluginLoader() {
	}

	/**
	 * Creates the main class that plugin.yml on the classpath names, in a class loader of its own as
	 * Bukkit does (so each load starts with fresh static state), with the data folder
	 * pluginsFolder/name; each command plugin.yml declares is put in commands.
	 */
	public static JavaPlugin loadPlugin(File pluginsFolder, Map<String, PluginCommand> commands) {
		URL yml = JavaPluginLoader.class.getClassLoader().getResource("plugin.yml");
		if (yml == null) throw new IllegalStateException("No plugin.yml on the classpath");
		String base = yml.toString();
		try (InputStream in = yml.openStream()) {
			Map<?, ?> description = new Yaml().load(in);
			ClassLoader loader = new PluginClassLoader(new URL(base.substring(0, base.length() - "plugin.yml".length())));
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
			String name = (String) description.get("name");
			plugin.init(name, new File(pluginsFolder, name));
			// A plugin.yml without commands fails here, while Bukkit treats commands as optional.
			for (Object label : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put(label.toString(), new PluginCommand(label.toString(), plugin));
			}
			return plugin;
		} catch (IOException | ReflectiveOperationException ex) {
			throw new IllegalStateException("Cannot load the plugin of " + yml, ex);
		}
	}

	/** Loads the classes of the plugin's own location itself, and the server's from the parent. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL location) {
			super(new URL[] { location }, JavaPluginLoader.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				// Child-first, unlike Bukkit's loader, because the parent here also sees the
				// plugin's classes.
				if (found == null && findResource(name.replace('.', '/') + ".class") != null) found = findClass(name);
				return found != null ? found : super.loadClass(name, resolve);
			}
		}
	}
}

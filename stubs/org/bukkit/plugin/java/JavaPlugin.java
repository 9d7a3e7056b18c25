package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;
import java.util.concurrent.Callable;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a plug-in. */
public abstract class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	private Path file() {
		return new File(dataFolder, "config.yml").toPath();
	}

	private static <T> T io(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, a missing config.yml throws here, and the jar's config.yml is never added
		// as defaults.
		config = new FileConfiguration(new Yaml().load(io(() -> Files.readString(file()))));
	}

	public void saveConfig() {
		io(() -> Files.writeString(file(), new Yaml().dumpAsMap(getConfig().values())));
	}

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		if (Files.notExists(file())) {
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file()));
		}
	}
}

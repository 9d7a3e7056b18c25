package org.bukkit.configuration.file;

import java.util.*;

/** Stand-in for the Bukkit API: settings, as in config.yml. */
public record FileConfiguration(Map<String, Object> values) {
	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}
}

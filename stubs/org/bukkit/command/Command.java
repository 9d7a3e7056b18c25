package org.bukkit.command;

/** Stand-in for the Bukkit API: a command that plugin.yml lists. */
public record Command(String name) {
	public String getName() {
		return name;
	}
}

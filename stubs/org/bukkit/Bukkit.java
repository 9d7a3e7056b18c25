package org.bukkit;

/** Stand-in for the Bukkit API: the stand-in server. */
public class Bukkit {
	public static Server getServer() {
		return new Server();
	}

	public static void broadcastMessage(String message) {
		Server.players.values().forEach(player -> player.sendMessage(message));
	}
}

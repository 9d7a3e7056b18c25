package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server: runs the plug-in in plugin.yml on typed lines (README.md). */
public class Server {
	static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Only a case-insensitive exact match, unlike Bukkit servers, whose getPlayer also matches a
	 * name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		players.clear();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("op")) {
				players.put(words[1], new Player(words[1], true));
				continue;
			}
			int at = words.length > 1 && words[1].startsWith("/") ? 1 : 0;
			CommandSender sender = at == 0 ? new CommandSender("console", true)
					: players.computeIfAbsent(words[0], name -> new Player(name, false));
			String name = words[at].replaceFirst("^/", "");
			if (!((Map<?, ?>) yml.get("commands")).containsKey(name)) {
				sender.sendMessage("Unknown command.");
			} else if (!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, at + 1, words.length))) {
				sender.sendMessage("/" + name);
			}
		}
		plugin.onDisable();
	}
}

/*
 * Clears chat by flooding it with blank lines and then posting a configurable message, either for
 * everyone, for the sender, or for a named player. onEnable writes the default config, and
 * onCommand runs each command name through its own if block, each guarded by a permission check.
 * Two setter commands join their arguments into the config keys SetGlobalClearMessage and
 * SetPlayerClearMessage and save the file. The clear commands read those keys on every call, so a
 * new message takes effect at once.
 */
package cc.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when none exists yet, so messages set in game survive
		// restarts.
		this.saveDefaultConfig();
		System.out.println("ClearChat has been enabled");
	}

	@Override
	public void onDisable() {
		System.out.println("ClearChat has been disabled");
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are turned away here because the cast to Player below depends on it.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "Only players can clear chat!");
			return true;
		}
		Player p = (Player) sender;
		// GLOBAL CHAT CLEAR COMMAND
		if (cmd.getName().equalsIgnoreCase("globalchatclear")) {
			if (!p.hasPermission("cc.globalchatclear")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to clear global chat!");
				return true;
			}
			// The loop runs 121 times (i from 0 through 120), enough blank lines to push older
			// chat out of view.
			for (int i = 0; i <= 120; i++) {
				Bukkit.broadcastMessage(" ");
			}
			// Ampersand codes become colour codes here, so a stored "&aChat cleared" shows as
			// green "Chat cleared".
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SetGlobalClearMessage")));
		}
		// PLAYER CHAT CLEAR COMMAND
		if (cmd.getName().equalsIgnoreCase("playerchatclear")) {
			if (!p.hasPermission("cc.playerchatclear")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to clear your chat!");
				return true;
			}

			for (int i = 0; i <= 120; i++) {
				p.sendMessage("");
			}
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SetPlayerClearMessage")));
		}
		// SET GLOBAL CHAT CLEAR MESSAGE
		if (cmd.getName().equalsIgnoreCase("setgloablchatclearmsg")) {
			if (!p.hasPermission("cc.setglobalchatclearmsg")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to set global chat clear message!");
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Please specify a message!");
				return true;
			}
			StringBuilder str = new StringBuilder();
			// Every word gets a trailing space, so args {"Chat", "cleared"} is stored as "Chat
			// cleared " with a space at the end.
			for(int i = 0;i< args.length;i++) {
				str.append(args[i] + " ");
			}
			String setglobalclearmessage = str.toString();
			getConfig().set("SetGlobalClearMessage", setglobalclearmessage);
			this.saveConfig();
			sender.sendMessage(ChatColor.GREEN + "GlobalChatClearMsg set to: " + setglobalclearmessage);
		}
		// SET PLAYER CHAT CLEAR MESSAGE
		if (cmd.getName().equalsIgnoreCase("setplayerchatclearmsg")) {
			// This check goes through sender rather than p, but both refer to the same player at
			// this point.
			if (!sender.hasPermission("cc.setplayerchatclearmsg")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to set player chat clear message!");
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Please specify a message!");
				return true;
			}
			StringBuilder str = new StringBuilder();
			for(int i = 0;i< args.length;i++) {
				str.append(args[i] + " ");
			}
			String setplayerchatclearmsg = str.toString();
			getConfig().set("SetPlayerClearMessage", setplayerchatclearmsg);
			this.saveConfig();
			sender.sendMessage(ChatColor.GREEN + "PlayerChatClearMsg set to: " + setplayerchatclearmsg);
		}
		// CLEAR ANOTHER PLAYER CHAT
		if (cmd.getName().equalsIgnoreCase("clearplayerchat")) {
			if (!p.hasPermission("cc.clearotherplayerschats")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to clear another's player chat!");
				return true;
			}
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "Please specify a player.");
				return true;
			}
			// Only the first argument is used as the player name, and any later arguments are
			// ignored.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(ChatColor.RED + "Could not find player " + args[0] + "!");
				return true;
			}
			for (int i = 0; i <= 120; i++) {
				target.sendMessage(" ");
			}
			// The red prefix colours the message until one of the message's own colour codes
			// overrides it.
			target.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', getConfig().getString("SetPlayerClearMessage")));
			p.sendMessage(ChatColor.GREEN + "You have cleared " + target.getName() + " chat.");
		}
		// CHATCLEAR RELOAD
		if (cmd.getName().equalsIgnoreCase("clearchatreload")) {
			if (!p.hasPermission("cc.reload")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to reload the config!");
				return true;
			}
			// The file is reread from disk first, so the saveConfig call after it writes back the
			// values just loaded.
			this.reloadConfig();
			this.saveConfig();
			p.sendMessage(ChatColor.GREEN + "You have reloaded the ChatClear config!");			
		}
		// Every path returns true, including unmatched command names, so Bukkit never shows the
		// command's usage text.
		return true;
	}
}

package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: an online player. */
public class Player extends CommandSender {
	public Player(String name, boolean op) {
		super(name, op);
	}
}

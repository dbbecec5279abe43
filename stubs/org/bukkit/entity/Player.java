// Bukkit API stand-in: no registry serves it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Player killer;

	public Player(String name, Player killer) { this.name = name; this.killer = killer; }
	public String getName() { return name; }
	public Player getKiller() { return killer; }
	public String getCustomName() { return null; }
	/**
	 * Prints to standard output, not to a player's client.
	 */
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}

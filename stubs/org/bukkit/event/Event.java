// Bukkit API stand-in: no registry serves it.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	private final Player player;
	public String message;

	protected Event(Player player, String message) { this.player = player; this.message = message; }
	public Player getPlayer() { return player; }
}

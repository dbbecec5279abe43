// Bukkit API stand-in: no registry serves it.
package org.bukkit.command;

/**
 * No methods here; Bukkit's CommandSender declares sendMessage.
 */
public interface CommandSender {}

// Bukkit API stand-in: no registry serves it.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private final File configFile = new File("plugins/" + getServer().description.get("name"), "config.yml");
	private FileConfiguration config = new FileConfiguration(configFile);

	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { config.save(); }
	/**
	 * Loads no jar defaults; Bukkit's version applies the jar's config.yml as defaults.
	 */
	public void reloadConfig() { config = new FileConfiguration(configFile); }
	public Server getServer() { return Bukkit.getServer(); }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}

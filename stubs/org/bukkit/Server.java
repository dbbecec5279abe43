// Minecraft server stand-in: no registry serves it. Loads the plug-in from plugin.yml; a console plays the host.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.run(in.nextLine());
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("join")) {
			players.put(w[1], new Player(w[1], null));
			call(new PlayerJoinEvent(players.get(w[1]), w[1] + " joined the game"));
		} else if (w[0].equals("quit")) {
			call(new PlayerQuitEvent(players.get(w[1]), w[1] + " left the game"));
			players.remove(w[1]);
		} else if (w[0].equals("death")) {
			call(new PlayerDeathEvent(new Player(w[1], w.length > 2 ? players.get(w[2]) : null), w[1] + " died"));
		} else {
			boolean typed = w.length > 1 && w[1].startsWith("/");
			String label = typed ? w[1].substring(1) : w[0];
			Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(label);
			// Usage is printed raw to standard output; Bukkit sends it to the sender with
			// <command> replaced by the label.
			if (command == null) System.out.println("Unknown command.");
			else if (!plugin.onCommand(typed ? players.get(w[0]) : new CommandSender() {}, new Command(label), label, Arrays.copyOfRange(w, typed ? 2 : 1, w.length))) System.out.println(command.get("usage"));
		}
	}

	private void call(Event event) throws Exception {
		pluginManager.callEvent(event);
		// A null message prints as "null"; Bukkit shows nothing for a null join or quit message.
		System.out.println(event.message);
	}
}

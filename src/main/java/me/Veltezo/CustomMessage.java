/*
 * Bukkit plugin that replaces the server's join, quit and death broadcasts with templates read
 * from its config, and offers a /cm command to edit those templates or broadcast a warning.
 * Templates are stored raw, with & color codes and %player%/%killer% placeholders. Each event
 * handler fills in the placeholders and only then converts & codes into real color codes. The
 * shared config field is read by the handlers and written or replaced by the command, so any
 * change takes effect on the next event.
 */
package me.Veltezo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomMessage extends JavaPlugin implements Listener{


	
	 
	 /**
	  * Bound once when the plugin object is constructed; a reload must reassign it, or the
	  * handlers keep reading the old template values.
	  */
	 FileConfiguration config = getConfig();
	 
	 /**
	  * Defaults are only merged into missing keys because copyDefaults is on, so saveConfig writes
	  * a complete file without overwriting edited values. Listeners are registered last, after the
	  * templates exist.
	  */
	 public void onEnable() {
		 config.addDefault("How to use", "%player% to target the Default player, %killer% to target the killer. You can also use color codes (&6 etc.)");
		 config.addDefault("JoinMessage", "&e%player% joined the game.");
		 config.addDefault("LeaveMessage", "&e%player% left the game.");
		 config.addDefault("DeathMessage", "&e%player% died.");
		 config.addDefault("KillMessage", "&e%player% got killed by %killer%.");
		 config.options().copyDefaults(true);
		 saveConfig();
		 getServer().getPluginManager().registerEvents(this, this);
	 }
	 
	 @EventHandler
		public void onPlayerJoinEvent(PlayerJoinEvent event) {
			// Placeholders are replaced before color translation. For example, "&e%player% joined
			// the game." with player Steve becomes "&eSteve joined the game.", and only then is &
			// turned into a color code.
			String JoinMSG1 = config.getString("JoinMessage").replace("%player%", event.getPlayer().getName());
			String JoinMSG = ChatColor.translateAlternateColorCodes('&', JoinMSG1);
		    event.setJoinMessage(JoinMSG);
	     }
	     @EventHandler
	     public void onPlayerQuitEvent(PlayerQuitEvent event) {
	    	 String QuitMSG1 = config.getString("LeaveMessage").replace("%player%", event.getPlayer().getName());
	    	 String QuitMSG = ChatColor.translateAlternateColorCodes('&', QuitMSG1);
	    	 event.setQuitMessage(QuitMSG);
	     }
	     @EventHandler
	     public void onPlayerDeathEvent(PlayerDeathEvent event) {
	    	// A death with no killer uses DeathMessage with only %player% filled. When getKiller
	    	// returns a player, KillMessage is used with both %player% and %killer% filled.
	    	if (!(event.getEntity().getKiller() instanceof Player)){
	    		// No player killer: use the plain death message
	    		if(event.getEntity().getKiller() == null){
	    			String DeathMSG1 = config.getString("DeathMessage").replace("%player%", event.getEntity().getName());
	    	    	String DeathMSG = ChatColor.translateAlternateColorCodes('&', DeathMSG1);
	    	    	event.setDeathMessage(DeathMSG);
	    		}
			} else if (event.getEntity().getKiller() instanceof Player) {
				String KillMSG1 = config.getString("KillMessage").replace("%player%", event.getEntity().getName());
				// %killer% is filled with the killer's account name, after %player% has already
				// been replaced with the victim's name.
				String KillMSG2 = KillMSG1.replace("%killer%", event.getEntity().getKiller().getName());
				String KillMSG = ChatColor.translateAlternateColorCodes('&', KillMSG2);
				event.setDeathMessage(KillMSG);
			} else {
				String KillMSG1 = config.getString("KillMessage").replace("%player%", event.getEntity().getName());
				String KillMSG2 = KillMSG1.replace("%killer%", event.getEntity().getKiller().getCustomName());
				String KillMSG = ChatColor.translateAlternateColorCodes('&', KillMSG2);
				event.setDeathMessage(KillMSG);	
			}
	     }

	@SuppressWarnings("deprecation")
	@Override
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	    // Console and other non-player senders get false, which Bukkit treats as a failed command.
	    if (!(sender instanceof Player)) {
	        return false;
	    }
	    Player player = (Player) sender;
	    if (cmd.getName().equalsIgnoreCase("cm") && (sender instanceof Player)) 
	    {

	            // With no arguments, the command only lists the available subcommands.
	            if (args.length == 0)
	            {
	      
	            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6Custom&eMessage&7] &aPlease Use One Of The Following Commands:" ));
	            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/cm reload &8- &eReloads the Config." ));
	            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/cm join (Message) &8- &eChanges the JoinMessage." ));
	            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/cm leave (Message) &8- &eChanges the LeaveMessage." ));
	            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/cm death (Message) &8- &eChanges the DeathMessage." ));
	            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d/cm kill (Message) &8- &eChanges the KillMessage." ));
	     
	            }else if (args.length >= 1){
	            	if (args[0].equalsIgnoreCase("reload")){
	            		reloadConfig();
	            		// reloadConfig produces a new configuration object, so the field is
	            		// refreshed here to point at it.
	            		config = getConfig();
	            		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6Custom&eMessage&7] &aConfig Reloaded." ));
			 } else if (args[0].equalsIgnoreCase("join")){
				 	// Every word after the subcommand is joined with a space after each one. For
				 	// example, "/cm join &a%player% hi" stores "&a%player% hi " with a trailing
				 	// space and with the & codes still raw.
				 	String message = "";
				 	  int i = 1;
			            while (i < args.length) {
			              message += args[i] + " ";
			              i++;
			            }
				 	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6Custom&eMessage&7] &aChanged JoinMessage To '" + message + "'."));
				 	// The template is written to memory and saved at once, so the next join uses
				 	// it and it survives a restart.
				 	this.config.set("JoinMessage", message);
				 	saveConfig();
			 } else if (args[0].equalsIgnoreCase("leave")){
				 	String message = "";
				 	  int i = 1;
			            while (i < args.length) {
			              message += args[i] + " ";
			              i++;
			            }
				 	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6Custom&eMessage&7] &aChanged LeaveMessage To '" + message + "'."));
				 	this.config.set("LeaveMessage", message);
				 	saveConfig();
			 }  else if (args[0].equalsIgnoreCase("death")){
				 	String message = "";
				 	  int i = 1;
			            while (i < args.length) {
			              message += args[i] + " ";
			              i++;
			            }
				 	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6Custom&eMessage&7] &aChanged DeathMessage To '" + message + "'."));
				 	this.config.set("DeathMessage", message);
				 	saveConfig();
			 }  else if (args[0].equalsIgnoreCase("kill")){
				 	String message = "";
				 	  int i = 1;
			            while (i < args.length) {
			              message += args[i] + " ";
			              i++;
			            }
				 	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&6Custom&eMessage&7] &aChanged KillMessage To '" + message + "'."));
				 	this.config.set("KillMessage", message);
				 	saveConfig();
			 }

	    }
	            // This block is reached after the subcommand chain above, so any call with two or
	            // more arguments ends here and returns true.
	            if (args.length >= 2){
	            	if (args[0].equalsIgnoreCase("warn")){
	            		// If no online player matches args[1], nothing is broadcast.
	            		Player warned = Bukkit.getPlayer(args[1]);
	            		if (warned != null){
	            			String reason = "";
	            			// The reason starts at args[2]. For example, "/cm warn Steve spamming
	            			// chat" gives "spamming chat ".
	            			int i = 2;
	            			while (i < args.length) {
	        	              reason += args[i] + " ";
	        	              i++;
	        	            }
	            			// The warning is sent to every online player, the sender and the
	            			// warned player included.
	            			for (Player all : Bukkit.getOnlinePlayers()) {
	            				all.sendMessage(ChatColor.GREEN + player.getName() + ChatColor.WHITE + " Warned " + ChatColor.GREEN + warned.getName() + ChatColor.WHITE + " for '" + ChatColor.GREEN + reason + ChatColor.WHITE + "'.");
	            			}
	            			return true;
	            		} 
	            	} return true;}return true;} return false; }}

package me.jalnevan.nonothing;

import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class NoNothingPlayerListener implements Listener {
	/**
	 * Static and set by the constructor, so the static checkPermissions needs one instance built
	 * first.
	 */
	private static NoNothing plugin;

	public NoNothingPlayerListener(NoNothing instance){
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
		if(label.equalsIgnoreCase("nonothing")){
			if(split.length>=1){
				if(split[0].equalsIgnoreCase("loadConfig")){
					plugin.loadConfig();
					sender.sendMessage(plugin.name + "Config loaded.");
					return true;
				}
				// In Bukkit, returning false makes the server show the command's usage text.
				return false;
			}
			return false;
		}
		return false;
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		// Exhaustion is reset only while sprinting, and again on each move event.
		if(player.isSprinting() && checkPermissions(player, "noexhaustion", false)){
			player.setExhaustion(0f);
		}
	}
	
	/*
	 * Checks permissions of a given commandSender.
	 * 
	 * If sender is not an instance of a player,
	 * the method will return "true".
	 * 
	 * When sending a message back to a player
	 * (when permission is not granted) the third
	 * parameter has to be set to "true".
	 */
	public static boolean checkPermissions(CommandSender sender, String permission, boolean sendMessage){
		// Non-players, for example the console, always pass.
		if(!(sender instanceof Player)){
			return true;
		}
		Player player = (Player) sender;
		
		// A config flag grants the ability to every player, whatever their permissions. Without
		// it, the node "nonothing.<permission>" decides.
		if(plugin.configUsed){
			if(permission.equalsIgnoreCase("nohunger") && plugin.noHunger){
				return true;
			}else if(permission.equalsIgnoreCase("nodamage") && plugin.noDamage){
				return true;
			}else if(permission.equalsIgnoreCase("noexhaustion") && plugin.noExhaustion){
				return true;
			}
		}
		
		// Locale.ENGLISH keeps the node stable under any server locale. For example,
		// "NoExhaustion" becomes "nonothing.noexhaustion".
		if(!player.hasPermission("nonothing." + permission.toLowerCase(Locale.ENGLISH))){
			if(sendMessage)
				player.sendMessage(plugin.name + "You don't have the permission to do this.");
			return false;
		}else{
			return true;
		}
	}
}

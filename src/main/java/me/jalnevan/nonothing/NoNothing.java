/*
 * Plugin entry point: on enable it registers the two listeners, sets up FileManager, and reads
 * three on/off switches from the configuration file only if that file already exists. Without the
 * file, configUsed and the switches stay false and the listeners rely on permissions alone.
 * Commands are forwarded to the player listener.
 */
package me.jalnevan.nonothing;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoNothing extends JavaPlugin {
	private final NoNothingPlayerListener playerListener = new NoNothingPlayerListener(this);
	private final NoNothingEntityListener entityListener = new NoNothingEntityListener(this);
	private FileManager fileManager;
	private final Configuration config = new Configuration(this);
	PluginManager pm;
	Logger log = Logger.getLogger("Minecraft");

	public PluginDescriptionFile pdf;
	public String name;
	public boolean configUsed;
	public boolean noHunger, noExhaustion, noDamage;
	
	@Override
	public void onDisable() {
		log.info(name+"is disabled.");
	}

	@Override
	public void onEnable() {
		pm = getServer().getPluginManager();

		// Event init
		pm.registerEvents(playerListener, this);
		pm.registerEvents(entityListener, this);

		pdf = this.getDescription();
		// Must come before config.exists(), which reads FileManager.configurationFile; this
		// constructor is what assigns that field.
		fileManager = new FileManager(this);
		// Prefix for log and chat messages, built from the plugin's declared name.
		name = "["+pdf.getName()+"] ";

		if(config.exists()){
			loadConfig();
			log.info(name+"Using config.");
		}else{
			log.info(name+"No file was found, using permissions only.");
		}
				
		log.info(name+"version "+pdf.getVersion()+" by Plugin Author is enabled.");
	}
	
	public void loadConfig(){
		config.load();
		// Set before the switches are read; getBoolean writes "false" for any missing key, so a
		// new or partial file gets filled in. "/nonothing loadConfig" also calls this, which
		// creates the file if needed and turns config use on.
		configUsed = true;
		noHunger = config.getBoolean("no-hunger", false);
		noExhaustion = config.getBoolean("no-exhaustion", false);
		noDamage = config.getBoolean("no-damage", false);
	}
	
	/*
	 * Overriding this method to call it just from the playerListener
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return playerListener.onCommand(sender, command, label, args);
	}
}

// Stand-in for a Bukkit server (see README): loads the plug-in that plugin.yml names, then feeds it
// players, events and commands typed at the console.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final PluginDescriptionFile description;
	public final JavaPlugin plugin;
	public final Map<String, Entity> entities = new HashMap<>();
	public PrintStream out = System.out;
	private final CommandSender console = message -> out.println(message);

	/**
	 * Loads just the one plug-in whose main class is named by plugin.yml on the class path, and
	 * enables it at once, whereas Bukkit loads each plug-in jar found in the plugins folder.
	 */
	public Server(File plugins) throws ReflectiveOperationException {
		description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.description = description;
		plugin.dataFolder = new File(plugins, description.getName());
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one console line. */
	@SuppressWarnings("unchecked")
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		// The words join, move, hunger and damage exist only in this stub's console, unlike a
		// Bukkit console, and any other word must be a command declared in plugin.yml.
		switch (words[0]) {
		case "join" -> entities.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		case "move" -> {
			Player player = (Player) entities.get(words[1]);
			player.sprinting = words[2].equals("sprint");
			if (player.sprinting) {
				player.exhaustion += 0.1f;
			}
			pluginManager.callEvent(new PlayerMoveEvent(player));
		}
		case "hunger" -> {
			Player player = (Player) entities.get(words[1]);
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, player.foodLevel - 1);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.foodLevel = event.foodLevel;
			}
		}
		case "damage" -> {
			Entity entity = entities.computeIfAbsent(words[1], Entity::new);
			EntityDamageEvent event = new EntityDamageEvent(entity, Double.parseDouble(words[2]));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				entity.health -= event.damage;
			}
		}
		default -> {
			Map<String, Object> declared = ((Map<String, Map<String, Object>>) description.yaml.get("commands")).get(words[0]);
			if (declared == null) {
				out.println("Unknown command.");
				return;
			}
			Command command = new Command(words[0], (String) declared.get("usage"));
			if (!plugin.onCommand(console, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				out.println(command.usage.replace("<command>", words[0]));
			}
			return;
		}
		}
		out.println(entities.get(words[1]));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				server.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}

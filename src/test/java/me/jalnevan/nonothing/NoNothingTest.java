/*
 * Runs the NoNothing plug-in through the stub Server: each test starts a server on a fresh
 * temporary plugins folder, types console lines, and then checks player fields, printed output and
 * the lines of NoNothing/Configuration.yml. Calling start() a second time enables a new plug-in on
 * the same folder, which is how reading the file at enable time is tested.
 */
package me.jalnevan.nonothing;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoNothingTest {
	@TempDir
	File plugins;
	/**
	 * Collects everything the server prints, so the replies to several commands can be compared as
	 * one string.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	File file() {
		return new File(plugins, "NoNothing/Configuration.yml");
	}

	void write(String text) throws Exception {
		file().getParentFile().mkdirs();
		Files.writeString(file().toPath(), text);
	}

	Server start() throws Exception {
		Server server = new Server(plugins);
		server.out = new PrintStream(out, true);
		return server;
	}

	Player player(Server server, String name) {
		return (Player) server.entities.get(name);
	}

	@Test
	void enableReadsTheFileOnlyWhenItExists() throws Exception {
		NoNothing plugin = (NoNothing) start().plugin;
		assertFalse(plugin.configUsed);
		assertFalse(file().exists());

		write("no-exhaustion:true\n");
		plugin = (NoNothing) start().plugin;
		assertTrue(plugin.noExhaustion);
		assertFalse(plugin.noHunger);
		// The keys missing from the file are expected to be appended, with false values, after the
		// key that was already there.
		assertEquals(List.of("no-exhaustion:true", "no-hunger:false", "no-damage:false"), Files.readAllLines(file().toPath()));
	}

	@Test
	void loadConfigCommand() throws Exception {
		Server server = start();
		server.run("nonothing loadConfig");
		assertEquals(List.of("no-hunger:false", "no-exhaustion:false", "no-damage:false"), Files.readAllLines(file().toPath()));
		server.run("nonothing");
		server.run("nonothing foo");
		// With no argument or an unknown one, onCommand is expected to return false, so the server
		// prints the usage line once for each.
		assertEquals("[NoNothing] Config loaded.\n/nonothing loadConfig\n/nonothing loadConfig\n", out.toString());
	}

	@Test
	void sprintingWithNoExhaustion() throws Exception {
		Server server = start();
		server.run("join alice nonothing.noexhaustion");
		server.run("join bob");
		server.run("move alice sprint");
		server.run("move bob sprint");
		assertEquals(0f, player(server, "alice").exhaustion);
		// The server adds 0.1 for each sprinting move before it fires the event, and only alice's
		// nonothing.noexhaustion node is expected to reset that to 0.
		assertEquals(0.1f, player(server, "bob").exhaustion);
		server.run("move alice walk");
		assertEquals(0f, player(server, "alice").exhaustion);

		write("no-exhaustion:true\n");
		server.run("nonothing loadConfig");
		server.run("move bob walk");
		// Walking leaves bob's 0.1 in place even with no-exhaustion on, and only his next
		// sprinting move clears it.
		assertEquals(0.1f, player(server, "bob").exhaustion);
		server.run("move bob sprint");
		assertEquals(0f, player(server, "bob").exhaustion);
	}

	@Test
	void hungerWithNoHunger() throws Exception {
		Server server = start();
		server.run("join alice nonothing.nohunger");
		server.run("join bob");
		server.run("hunger alice");
		server.run("hunger bob");
		assertEquals(20, player(server, "alice").foodLevel);
		assertEquals(19, player(server, "bob").foodLevel);

		write("no-hunger:true\n");
		server.run("nonothing loadConfig");
		server.run("hunger bob");
		// Once no-hunger is in the file it also covers bob, who has no node, so his food level
		// stays at 19.
		assertEquals(19, player(server, "bob").foodLevel);
	}

	@Test
	void damageWithNoDamage() throws Exception {
		Server server = start();
		server.run("join alice nonothing.nodamage");
		server.run("join bob");
		server.run("damage alice 4");
		server.run("damage bob 4");
		assertEquals(20, player(server, "alice").health);
		assertEquals(16, player(server, "bob").health);

		write("no-damage:true\n");
		server.run("nonothing loadConfig");
		server.run("damage bob 4");
		server.run("damage zombie 3");
		assertEquals(16, player(server, "bob").health);
		// The damage command creates the zombie as a plain entity, and it loses 3 of its 20 health
		// because non-players are never protected.
		assertEquals(17, server.entities.get("zombie").health);
	}

	@Test
	void settingsStore() throws Exception {
		Configuration config = new Configuration((NoNothing) start().plugin);
		config.setProperty("speed", 1.5);
		config.setProperty("greeting", "hi");
		config.setProperty("flag", true);
		config.setProperty("word", "fast");
		assertEquals(1.5, config.getDouble("speed", 0));
		assertEquals("hi", config.getString("greeting", ""));
		assertTrue(config.getBoolean("flag", false));
		assertEquals(7, config.getDouble("word", 7));

		// The key is matched regardless of case, and the result holds the key and the value on
		// either side of the separator.
		assertArrayEquals(new String[] {"flag", "true"}, FileManager.getValue(file(), "FLAG", ":"));
		// Only keys are searched, and "true" appears only as a value, so no line matches.
		assertNull(FileManager.getValue(file(), "true", ":"));
		assertTrue(FileManager.removeValue(file(), "e"));
		// "word:fast" is the only stored line without an "e", and it is the only one expected to
		// remain.
		assertEquals(List.of("word:fast"), Files.readAllLines(file().toPath()));
	}
}

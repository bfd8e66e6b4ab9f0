// Stand-in for the Bukkit API (see README): a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
	public final String name, usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}
}

// Stand-in for the Bukkit API (see README): a player holding the permission nodes it joined with.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final List<String> permissions;
	public boolean sprinting;
	public int foodLevel = 20;
	public float exhaustion;

	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setExhaustion(float exhaustion) {
		this.exhaustion = exhaustion;
	}

	/**
	 * Only the nodes given at join count here, whereas Bukkit also applies permission defaults and
	 * operator status.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	@Override
	public String toString() {
		return super.toString() + " food=" + foodLevel + " exhaustion=" + exhaustion;
	}
}

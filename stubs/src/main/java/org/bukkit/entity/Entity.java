// Stand-in for the Bukkit API (see README): a named entity with health.
package org.bukkit.entity;

public class Entity {
	public final String name;
	public double health = 20;

	public Entity(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name + " health=" + health;
	}
}

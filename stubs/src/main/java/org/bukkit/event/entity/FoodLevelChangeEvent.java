// Stand-in for the Bukkit API (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent extends EntityEvent {
	public final int foodLevel;

	public FoodLevelChangeEvent(Entity entity, int foodLevel) {
		super(entity);
		this.foodLevel = foodLevel;
	}
}

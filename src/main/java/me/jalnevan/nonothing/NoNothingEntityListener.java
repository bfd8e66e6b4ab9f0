/*
 * Cancels food-level changes and damage for players that NoNothingPlayerListener.checkPermissions
 * approves, under the keys nohunger and nodamage, and leaves the events of any other entity as
 * they are.
 */
package me.jalnevan.nonothing;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class NoNothingEntityListener implements Listener {
	NoNothing plugin;

	public NoNothingEntityListener(NoNothing instance){
		plugin = instance;
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onFoodLevelChange(FoodLevelChangeEvent event){
		// Only players: checkPermissions lets every non-player pass.
		if(event.getEntity() instanceof Player && NoNothingPlayerListener.checkPermissions((Player) event.getEntity(), "nohunger", false)){
			// Cancelling keeps the player's current food level, so the lower level carried by the
			// event is never applied.
			event.setCancelled(true);
		}
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onEntityDamage(EntityDamageEvent event){
		// The instanceof check comes first, so mobs and other non-player entities take damage as
		// usual and are never passed to checkPermissions.
		if(event.getEntity() instanceof Player && NoNothingPlayerListener.checkPermissions((Player) event.getEntity(), "nodamage", false)){
			event.setCancelled(true);
		}
	}
}

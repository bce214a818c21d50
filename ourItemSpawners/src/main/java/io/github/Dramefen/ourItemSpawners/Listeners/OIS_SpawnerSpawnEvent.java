/*
 * Swaps a spawner's fresh mob for an item when the spawner sits on the configured block, after a
 * WorldGuard flag check if that is enabled.
 */
package io.github.Dramefen.ourItemSpawners.Listeners;

import io.github.Dramefen.ourItemSpawners.Modules.OIS_CheckFlag;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_ConfigManager;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_TurnIntoItem;
import io.github.Dramefen.ourItemSpawners.OISMain;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.SpawnerSpawnEvent;

public class OIS_SpawnerSpawnEvent implements Listener {

	@EventHandler()
	public void onSpawnerSpawnEvent(SpawnerSpawnEvent event) 
	{
		Location loc = event.getSpawner().getBlock().getLocation();
		if(OISMain.useWG)
		{
			if(!OIS_CheckFlag.isItemSpawnAllowed(loc))
				return;
		}
		// Moves loc one block down, to the block under the spawner.
		loc.setY(loc.getY() -1);
		if(loc.getBlock().getType().name().equalsIgnoreCase(OIS_ConfigManager.block.name()))
		{
			// A placed item removes the mob. Otherwise, with forcedDrops set, a living mob takes
			// 10000 damage so it dies right away.
			if(OIS_TurnIntoItem.PutItem(event.getLocation(), event.getSpawner().getSpawnedType().toString()))
				event.getEntity().remove();
			else if(OISMain.instance.cfgm.forcedDrops && event.getEntity() instanceof LivingEntity)
			{
				LivingEntity lent = (LivingEntity)event.getEntity();
				lent.damage(10000);
			}
		}
				
	}
}

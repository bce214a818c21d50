package io.github.Dramefen.ourItemSpawners.Listeners;

import io.github.Dramefen.ourItemSpawners.Modules.OIS_CheckFlag;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_ConfigManager;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_TurnIntoItem;
import io.github.Dramefen.ourItemSpawners.OISMain;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.SpawnerSpawnEvent;

public class OIS_SpawnerSpawnEvent
implements Listener {
    public OIS_SpawnerSpawnEvent() {
    }

    @EventHandler
    public void onSpawnerSpawnEvent(SpawnerSpawnEvent event) {
        Location l = event.getSpawner().getBlock().getLocation();
        // With WorldGuard active, conversion goes ahead only where the region flag tests true;
        // regions without the flag follow its default of true.
        if (OISMain.useWG) {
            if (!OIS_CheckFlag.hasDenySpawn(l)) {
                return;
            }
        }
        // add() moves l itself, so l points at the block below from here on.
        Block blockunderneath = l.add(0, -1, 0).getBlock();
        // The block's material is matched to the configured one by enum name, ignoring case.
        if (blockunderneath.getType().name().equalsIgnoreCase(OIS_ConfigManager.block.name())) {
            OIS_TurnIntoItem.TurnIntoItem(event.getEntity());
        }
    }
}

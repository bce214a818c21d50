// Stand-in for Bukkit's SpawnerSpawnEvent: a spawner has spawned a mob.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's, this stub event cannot be cancelled, so a handler cannot stop the spawn.
 */
public class SpawnerSpawnEvent {
    private final Entity entity;
    private final CreatureSpawner spawner;

    public SpawnerSpawnEvent(Entity entity, CreatureSpawner spawner) {
        this.entity = entity;
        this.spawner = spawner;
    }

    public Entity getEntity() {
        return entity;
    }

    public CreatureSpawner getSpawner() {
        return spawner;
    }

    public Location getLocation() {
        return entity.location;
    }
}

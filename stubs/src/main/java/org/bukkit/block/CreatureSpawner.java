// Stand-in for Bukkit's CreatureSpawner: the state of a SPAWNER block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
    public CreatureSpawner(Block block) {
        super(block);
    }

    public EntityType getSpawnedType() {
        return getBlock().spawnedType;
    }
}

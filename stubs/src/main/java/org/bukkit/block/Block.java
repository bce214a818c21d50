// Stand-in for Bukkit's Block: a material at a place in a world; a SPAWNER knows the mob it spawns.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {
    private final World world;
    private final int x, y, z;
    public Material type = Material.AIR;
    public EntityType spawnedType;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Material getType() {
        return type;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public BlockState getState() {
        return type == Material.SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
    }
}

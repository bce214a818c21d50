// Stand-in for Bukkit's Location: a point in a world; add moves the location itself.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    /**
     * Public fields here; Bukkit keeps them private behind getters and setters.
     */
    public double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Block getBlock() {
        return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}

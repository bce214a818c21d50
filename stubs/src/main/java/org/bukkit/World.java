// Stand-in for Bukkit's World: a map of blocks, AIR where nothing is set.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
    }

    /**
     * Only prints a console line; Bukkit spawns and returns an Item entity.
     */
    public void dropItem(Location loc, ItemStack item) {
        Bukkit.getConsoleSender().sendMessage("dropped " + item.getAmount() + "x " + item.getType() + " at " + name
                + " " + (int) Math.floor(loc.x) + " " + (int) Math.floor(loc.y) + " " + (int) Math.floor(loc.z));
    }
}

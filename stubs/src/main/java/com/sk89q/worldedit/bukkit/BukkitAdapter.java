// Stand-in for WorldEdit's BukkitAdapter: the WorldGuard stand-in takes Bukkit locations as they are.
package com.sk89q.worldedit.bukkit;

import org.bukkit.Location;

public class BukkitAdapter {
    public static Location adapt(Location loc) {
        return loc;
    }
}

// Stand-in for WorldGuard's RegionContainer: cuboid regions, each with one flag value.
package com.sk89q.worldguard.protection.regions;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldguard.protection.flags.StateFlag;

import org.bukkit.Location;

public class RegionContainer {
    /**
     * One flag value per region, without WorldGuard's priorities, parents or members.
     */
    public record Region(String world, int[] from, int[] to, StateFlag flag, boolean allow) {
        boolean contains(Location loc) {
            double[] at = {loc.x, loc.y, loc.z};
            for (int i = 0; i < 3; i++) {
                if (Math.floor(at[i]) < Math.min(from[i], to[i]) || Math.floor(at[i]) > Math.max(from[i], to[i])) {
                    return false;
                }
            }
            return loc.getWorld().getName().equals(world);
        }
    }

    public final List<Region> regions = new ArrayList<>();

    public RegionQuery createQuery() {
        return new RegionQuery(regions);
    }
}

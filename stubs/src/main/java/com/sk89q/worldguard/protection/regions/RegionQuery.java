// Stand-in for WorldGuard's RegionQuery.
package com.sk89q.worldguard.protection.regions;

import java.util.List;

import com.sk89q.worldguard.protection.ApplicableRegionSet;

import org.bukkit.Location;

public record RegionQuery(List<RegionContainer.Region> regions) {
    /**
     * Takes a Bukkit Location here, not WorldEdit's.
     */
    public ApplicableRegionSet getApplicableRegions(Location loc) {
        return new ApplicableRegionSet(regions.stream().filter(r -> r.contains(loc)).toList());
    }
}

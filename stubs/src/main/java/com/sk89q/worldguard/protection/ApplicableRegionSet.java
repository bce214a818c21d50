// Stand-in for WorldGuard's ApplicableRegionSet: the regions at one location.
package com.sk89q.worldguard.protection;

import java.util.List;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.RegionContainer.Region;

public record ApplicableRegionSet(List<Region> regions) {
    // False where a region says deny, else true where one says allow, else the flag's default.
    public boolean testState(Object subject, StateFlag flag) {
        boolean allowed = flag.byDefault();
        for (Region r : regions) {
            if (r.flag() == flag && !r.allow()) {
                return false;
            }
            allowed |= r.flag() == flag;
        }
        return allowed;
    }
}

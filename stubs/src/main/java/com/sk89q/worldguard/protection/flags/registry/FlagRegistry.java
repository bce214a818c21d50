// Stand-in for WorldGuard's FlagRegistry: takes each flag name once.
package com.sk89q.worldguard.protection.flags.registry;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.flags.StateFlag;

public class FlagRegistry {
    private final Map<String, StateFlag> flags = new HashMap<>();

    /**
     * Takes flags at any time; WorldGuard refuses new ones once it is enabled.
     */
    public void register(StateFlag flag) throws FlagConflictException {
        if (flags.putIfAbsent(flag.name(), flag) != null) {
            throw new FlagConflictException(flag.name());
        }
    }

    public StateFlag get(String name) {
        return flags.get(name);
    }
}

// Stand-in for WorldGuard: its flag registry and regions; present only when the stand-in server starts it.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.regions.RegionContainer;

public class WorldGuard {
    private static WorldGuard instance;
    private final FlagRegistry flagRegistry = new FlagRegistry();
    private final RegionContainer regionContainer = new RegionContainer();

    public static WorldGuard start() {
        return instance = new WorldGuard();
    }

    public static WorldGuard getInstance() {
        return instance;
    }

    public WorldGuard getPlatform() {
        return this;
    }

    public RegionContainer getRegionContainer() {
        return regionContainer;
    }

    public FlagRegistry getFlagRegistry() {
        return flagRegistry;
    }
}

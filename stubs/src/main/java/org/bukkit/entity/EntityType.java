// Stand-in for Bukkit's EntityType: a few mobs.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, SPIDER, CAVE_SPIDER, CREEPER, BLAZE, ENDERMAN, SLIME, PIG, COW, SHEEP, CHICKEN
}

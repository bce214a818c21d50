// Stand-in for Bukkit's LivingEntity: damage lowers its health until it dies at 0.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    public double health = 20;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }
}

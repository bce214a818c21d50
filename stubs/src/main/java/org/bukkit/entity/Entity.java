// Stand-in for Bukkit's Entity: remove marks it removed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    public final EntityType type;
    public final Location location;
    public boolean removed;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public void remove() {
        removed = true;
    }
}

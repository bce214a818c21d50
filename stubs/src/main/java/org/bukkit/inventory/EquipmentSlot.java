// Stand-in for Bukkit's EquipmentSlot: the stand-in server's players click with the main hand.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND
}

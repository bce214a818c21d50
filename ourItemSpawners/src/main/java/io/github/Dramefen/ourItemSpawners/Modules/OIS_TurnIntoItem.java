package io.github.Dramefen.ourItemSpawners.Modules;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class OIS_TurnIntoItem {

	/**
	 * Drops one of the mob's items at the location; false in a disabled world or when no item was picked.
	 */
	public static boolean PutItem(Location loc, String mob)
	{
		if(!OIS_ConfigManager.isAllowedWorld(loc.getWorld().getName()))
			return false;
		ItemStack item = OIS_ChanceManager.getItem(mob);
		if(item == null)
			return false;
		loc.getWorld().dropItem(loc, item);
		return true;
	}
}

package io.github.Dramefen.ourItemSpawners.Modules;

import org.bukkit.inventory.ItemStack;

/**
 * One configured drop: the item and its weight among the mob's drops.
 */
public class OIS_Drop {

	public ItemStack item;
	public double chance;
	
	public OIS_Drop(ItemStack item, double chance)
	{
		this.item = item;
		this.chance = chance;
	}
}

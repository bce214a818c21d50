/*
 * Draws a random drop for a mob type, weighting each configured drop by its chance. A mob type
 * with no drop table gets a placeholder entry written to itemdrops.yml instead. getItem reads
 * OIS_ConfigManager.drops, sums the chances, draws a number in that range and walks the entries
 * until the draw lands in one's slice.
 */
package io.github.Dramefen.ourItemSpawners.Modules;

import io.github.Dramefen.ourItemSpawners.OISMain;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class OIS_ChanceManager {

	public static ItemStack getItem(String entity)
	{
		return GetItem(entity);
	}
		
	/**
	 * Returns a uniform value in [0, max), using a new Random on each call; max 0 gives 0.
	 */
	public static double randomDouble(double max){
		Random random = new Random();
		double min = 0;
	    return min + (max - min) * random.nextDouble();
	}
	
	//Picks a drop weighted by its chance among all drops of the mob
	private static ItemStack GetItem(String entity)
	{
		if(entity == null)
			return null;
		HashMap<String, OIS_Drop> _drops = OIS_ConfigManager.drops.get(entity);
		if(_drops == null)
		{
			// An unknown mob type is written to the file and yields no item on this call.
			RegisterNewMob(entity);
			return null;
		}
		
		//get maxim chance
		double _maxchance = 0;	
		// The total is the range of the draw, so chances act as weights rather than percentages:
		// chances 5 and 15 give 25% and 75%.
		for(Map.Entry<String, OIS_Drop> entry : _drops.entrySet())
		{
			_maxchance += entry.getValue().chance;
		}
		
		double _randouble = randomDouble(_maxchance);
		//Verify chance for each drop
		double _lval = 0;
		for(Map.Entry<String, OIS_Drop> entry : _drops.entrySet())
		{
			double _val = entry.getValue().chance;
			// Each entry owns [_lval, _lval+_val]. For chances 5 then 15 and a draw of 12, the
			// first slice 0–5 misses, _lval becomes 5, and 5–20 hits. A shared boundary goes to
			// the earlier entry.
			if(_randouble >= _lval && _randouble <= (_lval + _val))
				return entry.getValue().item;
			
			_lval += _val;
		}
		
		// Reached when the table has no entries.
		return null;
	}
	
	/**
	 * Writes a placeholder table under Drops.<entity> unless one exists. It creates the file first
	 * if missing, then calls itself to fill it.
	 */
	private static void RegisterNewMob(String entity)
	{
    	File file = new File(OISMain.instance.getDataFolder(), "itemdrops.yml");
    	FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    	if(file.exists())
    	{
    		try {
        		if(config.get("Drops." + entity) == null)
        		{
        			OISMain.SendConsoleMsg(" Registred " + ChatColor.RED + entity + ChatColor.GOLD + "!");

            		String mobd = "Drops";
            		//Check if Registrer
            		if(config.get(mobd) == null)
            			config.createSection(mobd);

            		String curPath = mobd + "." + entity;
            		config.createSection(curPath);
            		//Create Enable flag
            		config.createSection(curPath + ".Enable");
            		//Assign a Item

            		curPath = curPath + ".Items";
            		config.createSection(curPath);
            		
            		// The trailing dot makes the keys Drops.<entity>.Items.1.Item, .Amount and
            		// .Chance.
            		curPath = curPath + ".1.";
            		config.createSection(curPath + "Item");
            		config.createSection(curPath + "Amount");
            		config.createSection(curPath + "Chance");
            		
            		config.set(curPath + "Item", "STONE");
            		config.set(curPath + "Amount", 1);
            		config.set(curPath + "Chance", 5d);
            		
            		// The new mob is saved disabled, with one STONE item at chance 5.
            		config.set(mobd + "." + entity + ".Enable", false);
            		
            		config.save(file);

        		}
            				              
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	} else
    	{
			try {
				// The recursive call then finds the file and takes the first branch.
				file.createNewFile();
				RegisterNewMob(entity);
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
	}
}

package io.github.Dramefen.ourItemSpawners.Modules;

import io.github.Dramefen.ourItemSpawners.OISMain;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.sk89q.worldguard.protection.flags.StateFlag;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Reads config.yml, and the drops from the places that LoadDrops names, each time one is made.
 */
public class OIS_ConfigManager {

	public static Material block;
	// Mob type name -> item key -> drop; only mobs whose Enable is true are in it.
	public static HashMap<String, HashMap<String, OIS_Drop>> drops;
	// Set by OIS_CheckFlag when WorldGuard is present.
	public static StateFlag ouritemspawner_deny;
	private static List<String> disabledWorlds;
	
	public boolean forcedDrops;
	
	public OIS_ConfigManager(OISMain plugin)
	{
		plugin.reloadConfig();
		FileConfiguration config = plugin.getConfig();
		block = Material.valueOf(config.getString("Block").toUpperCase());
		disabledWorlds = config.getStringList("DisabledWorlds");
		
		// Mixed is all three modes; the others name the ones they combine.
		String mode = LoadDropsType.valueOf(config.getString("LoadDrops")).name();
		boolean mixed = mode.equals(LoadDropsType.Mixed.name());
		forcedDrops = mixed || mode.contains(LoadDropsType.Forced.name());
		drops = new HashMap<String, HashMap<String, OIS_Drop>>();
		if(mixed || mode.contains(LoadDropsType.Public.name()))
			LoadDrops(config);
		if(mixed || mode.contains(LoadDropsType.File.name()))
			LoadDrops(YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "itemdrops.yml")));
	}
	
	public static boolean isAllowedWorld(String world)
	{
		return !disabledWorlds.contains(world);
	}
	
	//Reads Drops.<MOB>.Enable and Drops.<MOB>.Items.<key>.Item / Amount / Chance, as OIS_ChanceManager writes them
	private static void LoadDrops(ConfigurationSection config)
	{
		ConfigurationSection mobs = config.getConfigurationSection("Drops");
		if(mobs == null)
			return;
		for(String mob : mobs.getKeys(false))
		{
			ConfigurationSection items = mobs.getConfigurationSection(mob + ".Items");
			if(!mobs.getBoolean(mob + ".Enable") || items == null)
				continue;
			HashMap<String, OIS_Drop> _drops = drops.computeIfAbsent(mob, k -> new HashMap<String, OIS_Drop>());
			for(String key : items.getKeys(false))
			{
				ItemStack item = new ItemStack(Material.valueOf(items.getString(key + ".Item")), items.getInt(key + ".Amount"));
				_drops.put(key, new OIS_Drop(item, items.getDouble(key + ".Chance")));
			}
		}
	}
}

/*
 * Plugin entry point. onLoad stores the console sender and sets up the WorldGuard flag class when
 * WorldGuard is present. onEnable writes the default config, builds the config manager, publishes
 * the instance, and registers both listeners plus the command executor and tab completer. The
 * static instance, chatprefix and useWG are read by the listeners and commands; useWG starts false
 * in this class.
 */
package io.github.Dramefen.ourItemSpawners;

import io.github.Dramefen.ourItemSpawners.Listeners.OIS_PlayerInteractEvent;
import io.github.Dramefen.ourItemSpawners.Listeners.OIS_SpawnerSpawnEvent;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_CheckFlag;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_Commands;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_CommandsTab;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_ConfigManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class OISMain extends JavaPlugin {

	public OIS_ConfigManager cfgm;
	
	public static OISMain instance;
	public static String chatprefix = ChatColor.BOLD + "ourItemSpawner";
	public static boolean useWG = false;
	
	@Override
	public void onEnable() {
		
		// onLoad has stored it already; were it still null when SendConsoleMsg runs,
		// the call would throw a NullPointerException.
		csender = Bukkit.getConsoleSender();
		saveDefaultConfig();

		// A manager that already exists is kept here, while ReLoad always replaces it.
		if(cfgm == null)
			cfgm = new OIS_ConfigManager(this);
		
		
		// Set after cfgm is built, so code reaching the manager through instance finds it filled.
		instance = this;
		
		getServer().getPluginManager().registerEvents(new OIS_SpawnerSpawnEvent(), this);
		getServer().getPluginManager().registerEvents(new OIS_PlayerInteractEvent(), this);
		
		// getCommand returns null when the command is missing from plugin.yml, and this line would
		// then throw.
		getCommand("ourItemSpawner").setExecutor(new OIS_Commands());
		getCommand("ourItemSpawner").setTabCompleter(new OIS_CommandsTab());
		
	}
	
	@Override
	public void onLoad() {
		csender = Bukkit.getConsoleSender();
		if(Bukkit.getPluginManager().getPlugin("WorldGuard") != null)
			new OIS_CheckFlag();
	}
	public void ReLoad() {
		cfgm = new OIS_ConfigManager(this);
		// Only asks the JVM to collect the old manager; the JVM may ignore the request.
		System.gc();
	}
	
	//Console
	private static ConsoleCommandSender csender = null;
	/**
	 * Puts chatprefix and gold colour before the message on the server console.
	 */
	public static void SendConsoleMsg(String _msg)
	{
		csender.sendMessage(chatprefix + ChatColor.GOLD + _msg);
	}
}

/*
 * Handles /ourItemSpawner. With no arguments it lists subcommands; with one it runs info, reload
 * or turnitem after checking that subcommand's own permission. info reports the configured block
 * type. reload tells the sender and the console, then rebuilds the config manager through
 * OISMain.ReLoad. Any other argument count or unknown word still returns true, so Bukkit never
 * prints the usage text.
 */
package io.github.Dramefen.ourItemSpawners.Modules;

import io.github.Dramefen.ourItemSpawners.OISMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OIS_Commands implements CommandExecutor {
	
	/**
	 * Denial text shared by every permission check below.
	 */
	String nopermmsg = ChatColor.RED + "You dont have permission to execute this!";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for any other command name lets Bukkit show that command's usage.
		if(cmd.getName().equalsIgnoreCase("ourItemSpawner"))
        { 
              if(args.length == 0)
              {
            	  // The help list needs ouritemspawner.help, while info needs the bare
            	  // ouritemspawner permission.
            	  if (!sender.hasPermission("ouritemspawner.help")) 
            	  {
                     sender.sendMessage(nopermmsg);
                     return true;
            	  }
            	  sender.sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >> Commands"
                      		+ ChatColor.GOLD + "\n - " + ChatColor.RED + "reload" +  ChatColor.GOLD + ChatColor.GRAY + "   /// Reloads configuration"
                      		+ ChatColor.GOLD + ChatColor.GOLD + "\n - " + ChatColor.RED + "info" + ChatColor.GRAY + "   /// Returns block info");
            	  return true;
              }
              if(args.length == 1)
              {
            	  if(args[0].equalsIgnoreCase("info"))
            	  {
                      if (!sender.hasPermission("ouritemspawner")) 
                      {
                          sender.sendMessage(nopermmsg);
                          return true;
                     }
                     // Players and the console receive the same text in both branches.
                     if(!(sender instanceof Player))
                     {
                    	 sender.sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >> " + ChatColor.GOLD + "Using " + ChatColor.RED + OIS_ConfigManager.block.toString() + ChatColor.GOLD + "!");
                     }
                     else
                     {
                    	 sender.sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >> " + ChatColor.GOLD + "Using " + ChatColor.RED + OIS_ConfigManager.block.toString() + ChatColor.GOLD + "!");
                     }
                     
            		 return true;
            	  }
            	  if(args[0].equalsIgnoreCase("reload"))
            	  {
            		  
                      if (!sender.hasPermission("ouritemspawner.reload")) 
                      {
                           sender.sendMessage(nopermmsg);
                           return true;
                      }
                      // Only players get a chat reply; the console line below is sent whoever ran
                      // the command.
                      if(sender instanceof Player)
                    	  	sender.sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >> " + ChatColor.GOLD + "Reloaded " + ChatColor.RED + "config" + ChatColor.GOLD + "!");
                     
                     OISMain.SendConsoleMsg(ChatColor.BLUE + " >> " + ChatColor.GOLD + "Reloaded " + ChatColor.RED + "config" + ChatColor.GOLD + "!");
                     // Replaces OISMain.instance.cfgm with a new OIS_ConfigManager after the
                     // messages go out.
                     OISMain.instance.ReLoad();
                     return true;
            	  }
            	  // turnitem requires ouritemspawner.turnitem and a player sender.
            	  if(args[0].equalsIgnoreCase("turnitem"))
            	  {
            		  
                      if (!sender.hasPermission("ouritemspawner.turnitem")) 
                      {
                           sender.sendMessage(nopermmsg);
                           return true;
                      }
                      if (!(sender instanceof Player)) 
                     {
                           sender.sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >> " + ChatColor.GOLD + "Only players may execute this!");
                           return true;
                     }
                     
            		  
            	  }
            		  

              }
              // Reached for unknown subcommands, two or more arguments, and a turnitem that passed
              // its checks; true suppresses Bukkit's usage text.
              return true;
        }
        return false;
	}

}

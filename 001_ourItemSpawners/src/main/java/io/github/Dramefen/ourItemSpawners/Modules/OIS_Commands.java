package io.github.Dramefen.ourItemSpawners.Modules;

import io.github.Dramefen.ourItemSpawners.OISMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OIS_Commands implements CommandExecutor {
    
    String nopermmsg = ChatColor.RED + "You dont have permission to execute this!";

    /**
     * False, so Bukkit prints the usage text, only for a different command name; every path for
     * this command returns true.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ourItemSpawner")) {
            
        // With no arguments the help text is sent, which needs ouritemspawner.help.
        if (args.length == 0) {
            if (!sender.hasPermission("ouritemspawner.help")) {
                sender.sendMessage(this.nopermmsg);
                return true;
            }
            sender.sendMessage(OISMain.chatprefix+ChatColor.BLUE+" >> Commands"+ChatColor.GOLD+"\n - "+ChatColor.RED+"reload"+ChatColor.GOLD+ChatColor.GRAY+"   /// Reloads configuration"+ChatColor.GOLD+ChatColor.GOLD+"\n - "+ChatColor.RED+"info"+ChatColor.GRAY+"   /// Returns block info");
            return true;

        } else if(args.length==1) {
            if (args[0].equalsIgnoreCase("info")) {
                if (!sender.hasPermission("ouritemspawner.info")) {
                    sender.sendMessage(this.nopermmsg);
                    return true;
                }
                sender.sendMessage(OISMain.chatprefix+ChatColor.BLUE+" >> "+ChatColor.GOLD+"Using "+ChatColor.RED+OIS_ConfigManager.block.toString()+ChatColor.GOLD+"!");
                return true;
            } else if (args[0].equalsIgnoreCase("reload")) {
                if (!sender.hasPermission("ouritemspawner.reload")) {
                    sender.sendMessage(this.nopermmsg);
                    return true;
                }
                // Players also get the confirmation in chat; the console always gets it below, so
                // a console sender is not told twice.
                if ((sender instanceof Player)) {
                sender.sendMessage(OISMain.chatprefix+ChatColor.BLUE+" >> "+ChatColor.GOLD+"Reloaded "+ChatColor.RED+"config"+ChatColor.GOLD+"!");
                }
                // Both confirmations go out before ReLoad has actually run.
                OISMain.SendConsoleMsg(ChatColor.BLUE+" >> "+ChatColor.GOLD+"Reloaded "+ChatColor.RED+"config"+ChatColor.GOLD+"!");
                OISMain.instance.ReLoad();
                return true;
            
            } else if (args[0].equalsIgnoreCase("turnitem")) {
                if (!sender.hasPermission("ouritemspawner.turnitem")) {
                    sender.sendMessage(this.nopermmsg);
                    return true;
                }
                if (!(sender instanceof Player)) {
                    sender.sendMessage(OISMain.chatprefix+ChatColor.BLUE+" >> "+ChatColor.GOLD+"Only players may execute this!");
                    return true;
                }
            }
        }
        
        // Unknown subcommands and more than one argument end here and send no reply.
        return true;
    }
    
    return false;
}

}

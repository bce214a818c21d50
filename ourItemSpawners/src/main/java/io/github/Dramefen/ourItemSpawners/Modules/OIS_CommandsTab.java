/*
 * Offers info and reload as completions for /ouritemspawner to holders of ouritemspawner.help, and
 * an empty list otherwise.
 */
package io.github.Dramefen.ourItemSpawners.Modules;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class OIS_CommandsTab implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> returnval = new ArrayList<String>();
		if(cmd.getName().equalsIgnoreCase("ouritemspawner"))
        { 
			// This admits only zero or one argument, so suggestions appear for the first word only
			// and are not filtered by what was typed.
			if(args.length >= 0 && args.length <= 1)
            {
				if (sender.hasPermission("ouritemspawner.help")) 
            	{
                		returnval.add("info");
                		returnval.add("reload");
	            }
            }
        }
        return returnval;
	}

}

/*
 * Shows a sneaking player the drop table of a spawner they right-click with the main hand, but
 * only when that spawner sits on the configured block type. It reads the block type, the allowed
 * worlds and the per-mob drop tables from OIS_ConfigManager's static state. It then sends one chat
 * message that lists each drop's amount, material and chance.
 */
package io.github.Dramefen.ourItemSpawners.Listeners;

import io.github.Dramefen.ourItemSpawners.Modules.OIS_ConfigManager;
import io.github.Dramefen.ourItemSpawners.Modules.OIS_Drop;
import io.github.Dramefen.ourItemSpawners.OISMain;

import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class OIS_PlayerInteractEvent implements Listener {

	@EventHandler()
	public void onPlayerInteractEvent(PlayerInteractEvent event) 
	{
		if(event.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		// Bukkit raises this event once per hand, so without this check one click could produce
		// two messages.
		if(event.getHand() != EquipmentSlot.HAND)
			return;
		if(!event.getPlayer().isSneaking())
			return;
		Block block = event.getClickedBlock();
		// The block directly under the clicked one; a spawner at y=64 is tested against the block
		// at y=63.
		Location _loc = block.getLocation().add(0, -1, 0);
		if(_loc.getBlock().getType().equals(OIS_ConfigManager.block) && block.getType() == Material.SPAWNER)
		{
			CreatureSpawner spawner = (CreatureSpawner)block.getState();
			if(spawner == null)
			{
				 return;
			}
			
			//check for world rules
			if(!OIS_ConfigManager.isAllowedWorld(event.getClickedBlock().getWorld().getName()))
			{
				event.getPlayer().sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >>  \n" + ChatColor.RED + ChatColor.BOLD + "This world is disabled!");
				return;
			}
			
			//Check for null passed drops
			if(OIS_ConfigManager.drops.get(spawner.getSpawnedType().name()) == null)
				return;
			
			StringBuilder sb = new StringBuilder();
			// Adds one line per drop, e.g. amount 2 of IRON_INGOT gives "- 2x IRON_INGOT" followed
			// by its chance in parentheses. The order follows HashMap iteration, so it is not
			// fixed.
			for(Map.Entry<String, OIS_Drop> entry : OIS_ConfigManager.drops.get(spawner.getSpawnedType().name()).entrySet())
			{
				sb.append("\n - " + entry.getValue().item.getAmount() + "x " + entry.getValue().item.getType().name() + " (" + entry.getValue().chance + "%)");
			}
			event.getPlayer().sendMessage(OISMain.chatprefix + ChatColor.BLUE + " >>  " + ChatColor.RED + ChatColor.BOLD +spawner.getSpawnedType().name() +  ChatColor.GOLD + sb.toString());
		}
	}
}

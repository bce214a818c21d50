/*
 * Registers a WorldGuard state flag named "itemspawner-itemspawn" when an instance is constructed,
 * stores it in OIS_ConfigManager and marks OISMain.useWG on success. The static check then reads
 * that stored flag for the regions at a location, so construction must come before any check.
 */
package io.github.Dramefen.ourItemSpawners.Modules;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.regions.RegionQuery;

import io.github.Dramefen.ourItemSpawners.OISMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;

public class OIS_CheckFlag {

    /**
     * Builds a region query at the Bukkit location, adapted to WorldGuard's type, and tests the
     * stored flag with no player as subject.
     */
    public static boolean isItemSpawnAllowed(Location loc) {
        RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
        RegionQuery query = container.createQuery();
        ApplicableRegionSet set = query.getApplicableRegions(BukkitAdapter.adapt(loc));
    
        return set.testState(null, OIS_ConfigManager.ouritemspawner_deny);
    } 
    public OIS_CheckFlag() {
        registerWG();
    }
    private void registerWG() {
        FlagRegistry registry = WorldGuard.getInstance().getFlagRegistry();
        try {
            // Default true means locations where no region sets the flag allow spawning.
            StateFlag flag = new StateFlag("itemspawner-itemspawn", true);
            registry.register(flag);
            // The flag is published only after register succeeds.
            OIS_ConfigManager.ouritemspawner_deny = flag;
        OISMain.SendConsoleMsg(ChatColor.BLUE+" >> "+ChatColor.GOLD+"Found worlguard, and using flag \"itemspawner-itemspawn\" !");    
        }
        catch (FlagConflictException | IllegalStateException ex) {
                System.out.println(ChatColor.stripColor(OISMain.chatprefix)+" ERROR: Flag is already registred? (this may happen when plugin is reloaded/loaded after startup!");
            return;
            
        }
        // Reached only when registration succeeded.
        OISMain.useWG = true;
    }

}

// Stand-in for Bukkit's Player: holds every permission when op, none otherwise.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    public boolean op, sneaking;

    public Player(String name) {
        this.name = name;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    /**
     * The node is ignored: an op holds every permission and others hold none, unlike Bukkit's
     * per-node defaults and grants.
     */
    public boolean hasPermission(String node) {
        return op;
    }

    public void sendMessage(String message) {
        Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
    }
}

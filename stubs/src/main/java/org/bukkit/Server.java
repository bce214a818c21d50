// Stand-in for a Minecraft server (the host) and for Bukkit's Server: loads plug-ins through their
// plugin.yml, then runs console lines: commands, blocks, spawns, clicks and WorldGuard regions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.RegionContainer.Region;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * This class is both the server and the console sender, which Bukkit keeps as separate objects.
 */
public class Server implements ConsoleCommandSender {
    public final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final File folder;
    private final PrintStream out;

    public Server(File folder, boolean worldGuard, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
        if (worldGuard) {
            pluginManager.plugins.put("WorldGuard", WorldGuard.start());
        }
    }

    // Run in a folder whose plugins/ holds the plug-in jars; the argument WorldGuard starts its stand-in.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), Arrays.asList(args).contains("WorldGuard"), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar.toURI().toURL());
        }
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    // Loads the plug-in in a jar or folder through its plugin.yml, with a class loader of its own.
    @SuppressWarnings("unchecked")
    public void load(URL url) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {url}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        String name = (String) yml.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + name));
        ((Map<String, Object>) yml.getOrDefault("commands", Map.of())).keySet()
                .forEach(c -> commands.put(c.toLowerCase(), new Command(c)));
        pluginManager.plugins.put(name, plugin);
        plugins.add(plugin);
        out.println("Loaded " + name);
    }

    public void start() {
        plugins.forEach(JavaPlugin::onLoad);
        plugins.forEach(JavaPlugin::onEnable);
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] w = line.split(" ");
        CommandSender sender = this;
        if (w[0].equals("as")) {
            sender = player(w[1]);
            line = line.substring(w[0].length() + w[1].length() + 2);
            w = line.split(" ");
        }
        switch (w[0]) {
        case "op" -> player(w[1]).op = true;
        case "setblock" -> block(w, 1).type = Material.valueOf(w[5]);
        case "spawner" -> {
            Block b = block(w, 1);
            b.type = Material.SPAWNER;
            b.spawnedType = EntityType.valueOf(w[5]);
        }
        case "spawn" -> {
            Block b = block(w, 1);
            // The mob always appears one block above the spawner, while a game spawner places mobs
            // at random spots around itself.
            LivingEntity mob = new LivingEntity(b.spawnedType, b.getLocation().add(0, 1, 0));
            pluginManager.callEvent(new SpawnerSpawnEvent(mob, (CreatureSpawner) b.getState()));
            out.println(mob.type + (mob.removed ? " removed" : mob.health <= 0 ? " killed" : " alive"));
        }
        case "click" -> {
            Player p = player(w[1]);
            p.sneaking = w.length > 6 && w[6].equals("sneaking");
            pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(w, 2), EquipmentSlot.HAND));
        }
        case "region" -> {
            WorldGuard wg = (WorldGuard) pluginManager.getPlugin("WorldGuard");
            if (wg == null) {
                out.println("Unknown command");
            } else {
                wg.getRegionContainer().regions.add(new Region(w[1], ints(w, 2), ints(w, 5),
                        wg.getFlagRegistry().get(w[8]), w[9].equals("allow")));
            }
        }
        case "tab" -> command(sender, line.substring(4).split(" ", -1), true);
        default -> command(sender, w, false);
        }
    }

    private void command(CommandSender sender, String[] w, boolean tab) {
        // Only the lower-cased names from plugin.yml match; aliases and the plugin-prefixed form
        // that Bukkit also accepts are not known.
        Command c = commands.get(w[0].toLowerCase());
        String[] args = Arrays.copyOfRange(w, 1, w.length);
        if (c == null) {
            out.println("Unknown command");
        } else if (tab) {
            out.println(String.join(" ", c.completer.onTabComplete(sender, c, w[0], args)));
        } else {
            // The return value is dropped; Bukkit sends the command's usage text when it is false.
            c.executor.onCommand(sender, c, w[0], args);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    private static int[] ints(String[] w, int from) {
        return Arrays.stream(w, from, from + 3).mapToInt(Integer::parseInt).toArray();
    }

    private Block block(String[] w, int at) {
        int[] xyz = ints(w, at + 1);
        return worlds.computeIfAbsent(w[at], World::new).getBlockAt(xyz[0], xyz[1], xyz[2]);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean hasPermission(String node) {
        return true;
    }

    public void sendMessage(String message) {
        // Colour codes are stripped, so output is plain text, unlike a server console that shows
        // colours.
        out.println(ChatColor.stripColor(message));
    }
}

/*
 * Runs the plug-in end to end through the Server class: each test writes its files into a
 * temporary folder, starts the server, with or without WorldGuard, and sends it console lines,
 * then checks the captured output. Files that should count at startup must be written before
 * start; later changes take effect only through "ourItemSpawner reload". run clears the capture
 * first, so each call returns only the lines its own commands printed. Spawners sit at y 65 on a
 * block at y 64, so the listener's check one block below finds that block.
 */
package io.github.Dramefen.ourItemSpawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sk89q.worldguard.WorldGuard;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in, loaded from its classes through plugin.yml, as the stand-in server's console does.
 */
class OISMainTest {
	/**
	 * One enabled zombie drop, two bones with weight 5, in the Drops.<MOB>.Items.<key> layout that
	 * LoadDrops reads.
	 */
	static final String ZOMBIE_DROPS = "Drops:\n  ZOMBIE:\n    Enable: true\n    Items:\n      1: {Item: BONE, Amount: 2, Chance: 5}\n";

	@TempDir
	Path dir;
	/**
	 * Collects every line the server prints; run resets it before each batch of commands.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	void start(boolean worldGuard) throws Exception {
		server = new Server(dir.toFile(), worldGuard, new PrintStream(out, true));
		// Reads plugin.yml and the classes from the build output, so the project must be compiled
		// before these tests run.
		server.load(new File("target/classes").toURI().toURL());
		// Calls every onLoad and then every onEnable, so config.yml must already be written if a
		// test wants it read at startup.
		server.start();
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString();
	}

	void write(String file, String text) throws Exception {
		Path path = dir.resolve("plugins/ourItemSpawners/" + file);
		Files.createDirectories(path.getParent());
		// Overwrites any file of that name, including one that saveDefaultConfig wrote earlier.
		Files.writeString(path, text);
	}

	void config(String loadDrops, String more) throws Exception {
		// Each config written here disables the world named nether; more is appended as it is, so
		// a caller can add a Drops section that the Public mode reads.
		write("config.yml", "Block: DIAMOND_BLOCK\nLoadDrops: " + loadDrops + "\nDisabledWorlds: [nether]\n" + more);
	}

	// A spawner of the mob at x 0 z in the world, standing on the block.
	static String[] spawner(String world, int x, String block, String mob) {
		// Block at y 64 and spawner at y 65, so the listener's lookup one block below finds the
		// block.
		return new String[] {"setblock " + world + " " + x + " 64 0 " + block, "spawner " + world + " " + x + " 65 0 " + mob};
	}

	// Zombie spawners on the block in "world" and in the disabled "nether", with ZOMBIE_DROPS in itemdrops.yml.
	void startWithZombieSpawners(boolean worldGuard) throws Exception {
		// File mode reads drops only from itemdrops.yml, and forcedDrops stays false.
		config("File", "");
		write("itemdrops.yml", ZOMBIE_DROPS);
		start(worldGuard);
		run(spawner("world", 0, "DIAMOND_BLOCK", "ZOMBIE"));
		run(spawner("nether", 0, "DIAMOND_BLOCK", "ZOMBIE"));
	}

	@Test
	void startWritesDefaultConfigAndRegistersWorldGuardFlag() throws Exception {
		// Nothing is written first, so the config checked below is the bundled default that
		// saveDefaultConfig copies.
		start(true);
		String config = Files.readString(dir.resolve("plugins/ourItemSpawners/config.yml"));
		assertTrue(config.contains("Block: DIAMOND_BLOCK") && config.contains("LoadDrops: File"), config);
		assertTrue(out.toString().contains("using flag \"itemspawner-itemspawn\""), out.toString());
		assertNotNull(WorldGuard.getInstance().getFlagRegistry().get("itemspawner-itemspawn"));
	}

	@Test
	void helpListsCommandsForPermittedSendersOnly() throws Exception {
		start(false);
		assertTrue(run("ourItemSpawner").contains(" - reload   /// Reloads configuration\n - info"));
		// bob was never opped, so he lacks the permission and gets only the refusal line.
		assertEquals("[bob] You dont have permission to execute this!\n", run("as bob ourItemSpawner"));
	}

	@Test
	void infoNamesTheConfiguredBlock() throws Exception {
		// No DisabledWorlds key here; the empty list that getStringList gives then allows every
		// world.
		write("config.yml", "Block: GOLD_BLOCK\nLoadDrops: File\n");
		start(false);
		assertEquals("ourItemSpawner >> Using GOLD_BLOCK!\n", run("ourItemSpawner info"));
	}

	@Test
	void reloadReadsTheChangedConfig() throws Exception {
		start(false);
		// Written after start, so only the reload below can read it.
		write("config.yml", "Block: EMERALD_BLOCK\nLoadDrops: File\n");
		// alice is opped in the same batch, before she sends the command.
		assertTrue(run("op alice", "as alice ourItemSpawner reload").startsWith("[alice] ourItemSpawner >> Reloaded config!\n"));
		assertEquals("ourItemSpawner >> Using EMERALD_BLOCK!\n", run("ourItemSpawner info"));
	}

	@Test
	void turnitemNeedsAPermittedPlayer() throws Exception {
		start(false);
		// The console passes the permission check but is not a player, so the command stops there.
		assertEquals("ourItemSpawner >> Only players may execute this!\n", run("ourItemSpawner turnitem"));
		assertEquals("[bob] You dont have permission to execute this!\n", run("as bob ourItemSpawner turnitem"));
	}

	@Test
	void tabCompletesForPermittedSendersOnly() throws Exception {
		start(false);
		// The trailing space leaves one empty argument, because the split keeps trailing empty
		// strings.
		assertEquals("info reload\n", run("tab ourItemSpawner "));
		assertEquals("\n", run("as bob tab ourItemSpawner "));
	}

	@Test
	void spawnerOnTheBlockTurnsSpawnsIntoDrops() throws Exception {
		startWithZombieSpawners(false);
		run(spawner("world", 5, "STONE", "ZOMBIE"));
		run(spawner("world", 10, "DIAMOND_BLOCK", "PIG"));
		// The item lands at y 66, one above the spawner, where the mob was placed, and the zombie
		// is removed in its place.
		assertEquals("dropped 2x BONE at world 0 66 0\nZOMBIE removed\n", run("spawn world 0 65 0"));
		// The spawner at x 5 stands on STONE, so nothing is converted.
		assertEquals("ZOMBIE alive\n", run("spawn world 5 65 0"));
		// nether is disabled, so PutItem returns false, and without forcedDrops in File mode the
		// zombie lives.
		assertEquals("ZOMBIE alive\n", run("spawn nether 0 65 0"));
		// endsWith lets other lines printed before the mob's state pass; PIG has no enabled drops.
		assertTrue(run("spawn world 10 65 0").endsWith("PIG alive\n"));
		String drops = Files.readString(dir.resolve("plugins/ourItemSpawners/itemdrops.yml"));
		// Spawning the pig is expected to have added a disabled PIG entry to itemdrops.yml.
		assertTrue(drops.contains("  PIG:\n    Enable: false\n    Items:\n      '1':\n        Item: STONE\n        Amount: 1\n        Chance: 5.0\n"), drops);
		// FileForced contains Forced, so after the reload a mob that gets no item takes 10000
		// damage and dies.
		config("FileForced", "");
		run("ourItemSpawner reload");
		assertEquals("PIG killed\n", run("spawn world 10 65 0"));
	}

	@Test
	void sneakingRightClickListsTheDrops() throws Exception {
		startWithZombieSpawners(false);
		// Sneaking right-click lists the mob and each drop with its chance, here 5 shown as 5.0%.
		assertEquals("[bob] ourItemSpawner >>  ZOMBIE\n - 2x BONE (5.0%)\n", run("click bob world 0 65 0 sneaking"));
		// Without sneaking the click prints nothing.
		assertEquals("", run("click bob world 0 65 0"));
		assertEquals("[bob] ourItemSpawner >>  \nThis world is disabled!\n", run("click bob nether 0 65 0 sneaking"));
	}

	@Test
	void deniedWorldGuardRegionStopsConversion() throws Exception {
		startWithZombieSpawners(true);
		run(spawner("world", 10, "DIAMOND_BLOCK", "ZOMBIE"));
		// The region spans x from -2 to 2, so it covers the spawner at x 0 but not the one at x
		// 10.
		run("region world -2 0 -2 2 100 2 itemspawner-itemspawn deny");
		assertEquals("ZOMBIE alive\n", run("spawn world 0 65 0"));
		assertTrue(run("spawn world 10 65 0").endsWith("ZOMBIE removed\n"));
	}

	@Test
	void dropsArePickedByWeight() throws Exception {
		// Zombie has two drops of weight 1 each; pig has STONE at weight 0 beside PORKCHOP at
		// weight 1.
		write("itemdrops.yml", "Drops:\n  ZOMBIE:\n    Enable: true\n    Items:\n      a: {Item: BONE, Amount: 1, Chance: 1}\n"
				+ "      b: {Item: ARROW, Amount: 1, Chance: 1}\n  PIG:\n    Enable: true\n    Items:\n"
				+ "      a: {Item: STONE, Amount: 1, Chance: 0}\n      b: {Item: PORKCHOP, Amount: 1, Chance: 1}\n");
		start(false);
		run(spawner("world", 0, "DIAMOND_BLOCK", "ZOMBIE"));
		run(spawner("world", 10, "DIAMOND_BLOCK", "PIG"));
		StringBuilder z = new StringBuilder(), p = new StringBuilder();
		// 300 rounds give each of the zombie's two drops many chances to appear.
		for (int i = 0; i < 300; i++) {
			z.append(run("spawn world 0 65 0"));
			p.append(run("spawn world 10 65 0"));
		}
		assertTrue(z.toString().contains("BONE") && z.toString().contains("ARROW"));
		// A drop of weight 0 is expected never to be picked.
		assertFalse(p.toString().contains("STONE"));
	}

	@Test
	void loadDropsChoosesTheFilesRead() throws Exception {
		config("File", "");
		write("itemdrops.yml", ZOMBIE_DROPS);
		start(false);
		run(spawner("world", 0, "DIAMOND_BLOCK", "ZOMBIE"));
		run(spawner("world", 10, "DIAMOND_BLOCK", "PIG"));
		String pig = "Drops:\n  PIG:\n    Enable: true\n    Items:\n      1: {Item: PORKCHOP, Amount: 1, Chance: 5}\n";
		// Each row holds a mode, then the expected zombie and pig states: File reads only
		// itemdrops.yml with the zombie, Public only config.yml with the pig, Mixed both.
		for (String[] mode : new String[][] {{"File", "removed", "alive"}, {"Public", "alive", "removed"}, {"Mixed", "removed", "removed"}}) {
			// The pig's drops go into config.yml, which only the Public and Mixed modes read.
			config(mode[0], pig);
			run("ourItemSpawner reload");
			assertTrue(run("spawn world 0 65 0").endsWith("ZOMBIE " + mode[1] + "\n"), mode[0]);
			assertTrue(run("spawn world 10 65 0").endsWith("PIG " + mode[2] + "\n"), mode[0]);
		}
	}
}

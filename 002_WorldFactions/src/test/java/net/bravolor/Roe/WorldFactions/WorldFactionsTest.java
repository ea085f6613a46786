/*
 * Runs WorldFactions end to end: before each test a fresh Server is built in a temporary folder
 * and the Factions players file is written, then each test loads the plug-in, feeds @Name lines
 * and matches the captured standard output. Together the tests expect the faction tag on a chat
 * line only where the configured worlds apply, judged by the recipient's world by default and by
 * the sender's when userinworld is true.
 */
package net.bravolor.Roe.WorldFactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in server with console lines, WorldFactions loaded from the class path and
 * Alice in the faction Red.
 */
class WorldFactionsTest {

	private static final PrintStream STDOUT = System.out;

	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void capture() throws IOException {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(folder);
		write("plugins/Factions/players.properties", "Alice=Red\n");
	}

	@AfterEach
	void restore() {
		System.setOut(STDOUT);
	}

	private void write(String path, String text) throws IOException {
		File file = new File(folder, path);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	/** Types the lines at the console of the started server; returns everything printed. */
	private String type(String... lines) throws IOException {
		server.run(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		return out.toString(StandardCharsets.UTF_8);
	}

	private static int count(String output, String text) {
		return output.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	void startWritesDefaultConfigAndRegistersChatListener() throws IOException {
		server.loadPlugins(getClass().getClassLoader());
		WorldFactions plugin = WorldFactions.getWorldFactions();
		// The plug-in's configuration object holds the very FileConfiguration the plug-in returns,
		// not a copy.
		assertSame(plugin.getConfig(), plugin.getConfiguration().config);
		String output = type("@Alice join world", "@Alice hi", "stop");
		assertEquals("worlds: world\nuserinworld: false\n",
				Files.readString(new File(folder, "plugins/WorldFactions/config.yml").toPath()));
		// Loading prints the configured worlds as the first output line.
		assertTrue(output.startsWith("world" + System.lineSeparator()));
		assertTrue(output.contains("[to Alice] Red Alice: hi"));
	}

	@Test
	void userInWorldFormatsTheBroadcastBySendersWorld() throws IOException {
		write("plugins/WorldFactions/config.yml", "worlds: spawn world\nuserinworld: true\n");
		server.loadPlugins(getClass().getClassLoader());
		// Bob has no faction; "50% off" checks that a percent sign in the message survives
		// formatting.
		String output = type("@Alice join world", "@Bob join world_nether", "@Alice 50% off", "@Bob hi", "stop");
		// userinworld is true: Alice sends from a listed world, so Bob in world_nether still sees
		// her tag.
		assertTrue(output.contains("[to Bob] Red Alice: 50% off"));
		assertTrue(output.contains("[to Alice] Bob: hi"));
	}

	@Test
	void perRecipientLinesArriveOnceWithTagByRecipientsWorld() throws IOException {
		server.loadPlugins(getClass().getClassLoader());
		String output = type("@Alice join world", "@Bob join world_nether", "@Alice hi", "stop");
		assertTrue(output.contains("[to Alice] Red Alice: hi"));
		// userinworld is false: Bob is in an unlisted world, so he sees Alice's line without the
		// tag.
		assertTrue(output.contains("[to Bob] Alice: hi"));
		// Each recipient gets exactly one line, so the per-recipient lines replace the server's
		// own broadcast rather than adding to it.
		assertEquals(1, count(output, "[to Alice]"));
		assertEquals(1, count(output, "[to Bob]"));
	}

	@Test
	void cancelledChatIsLeftAloneAndTagsAreCleaned() throws IOException {
		// The tag as written in this file is expected to reach chat as §cRed.
		write("plugins/Factions/players.properties", "Alice=Â§cRed\n");
		server.loadPlugins(getClass().getClassLoader());
		server.getPluginManager().registerEvents(new Listener() {
			// LOWEST runs before the plug-in's handler, so the cancel is already set when
			// WorldFactions sees the event.
			@EventHandler(priority = EventPriority.LOWEST)
			public void onChat(AsyncPlayerChatEvent event) {
				event.setCancelled(event.getMessage().equals("cancel me"));
			}
		}, WorldFactions.getWorldFactions());
		String output = type("@Alice join world", "@Bob join world", "@Alice hi", "@Bob yo", "@Alice cancel me", "stop");
		assertTrue(output.contains("[to Bob] §cRed Alice: hi"));
		// Bob has no faction, so an empty tag leaves two spaces before his name.
		assertTrue(output.contains("[to Alice]  Bob: yo"));
		assertFalse(output.contains("cancel me"));
	}
}

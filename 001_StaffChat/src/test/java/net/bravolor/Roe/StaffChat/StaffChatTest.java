/*
 * Runs StaffChat end to end: each test builds a fresh Server in a temporary folder, optionally
 * writes config.yml, loads the plug-in, then feeds scripted lines and asserts on the captured
 * output. Lines starting with @Name act as that player (join with a world and permissions, quit,
 * chat or /command); other lines are console commands. Standard output and error share one buffer,
 * so log lines, stack traces and the "[to Name]" messages players receive can all be matched;
 * restore puts the streams back after each test.
 */
package net.bravolor.Roe.StaffChat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.bravolor.Roe.StaffChat.api.MessageSendEvent;
import net.bravolor.Roe.StaffChat.api.MessageSentEvent;
import net.bravolor.Roe.StaffChat.api.StaffCreateEvent;
import net.bravolor.Roe.StaffChat.api.StaffCreatedEvent;
import net.bravolor.Roe.StaffChat.exceptions.UnknownListenerException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownModuleException;
import net.bravolor.Roe.StaffChat.exceptions.UnknownStaffMemberException;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in server with console lines, StaffChat loaded from the class path.
 */
class StaffChatTest {

	/**
	 * Saved once at class load so restore can put back the real streams after capture has replaced
	 * them.
	 */
	private static final PrintStream STDOUT = System.out;
	private static final PrintStream STDERR = System.err;

	@TempDir
	File folder;
	/**
	 * Collects output across the whole test; type returns the entire buffer, not just what its own
	 * call printed.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void capture() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// Error output goes into the same buffer, so anything written to standard error is
		// captured in order with the rest.
		System.setErr(System.out);
		server = new Server(folder);
	}

	@AfterEach
	void restore() {
		System.setOut(STDOUT);
		System.setErr(STDERR);
	}

	/** Writes config.yml (unless null) and loads the plug-in. */
	private void start(String config) throws IOException {
		if (config != null) {
			File file = new File(folder, "plugins/StaffChat/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		// Loads every plugin.yml visible on the test class path, which is how StaffChat gets onto
		// the server.
		server.loadPlugins(getClass().getClassLoader());
	}

	/** Types the lines at the console; returns everything printed. */
	private String type(String... lines) throws IOException {
		// Input is read until it ends or a stop line; either way run disables every plug-in before
		// returning.
		server.run(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		return out.toString(StandardCharsets.UTF_8);
	}

	private static String staffLine(String sender, String message) {
		// Expected staff-chat line, e.g. staffLine("Alice", "hi") gives
		// "§2[§aStaffChat§2][§cAlice§2][§chi§2]".
		return "§2[§aStaffChat§2][§c" + sender + "§2][§c" + message + "§2]";
	}

	private static int count(String output, String text) {
		// Limit -1 keeps trailing empty pieces: "a x b x" split on "x" gives 3 pieces, so the
		// count is 2.
		return output.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	void startWritesDefaultConfigAndBuildsEachManager() throws Exception {
		start(null);
		// Alice needs both staffchat.isstaff and chat.send to send; the stop line ends input and
		// disables the plug-in.
		String output = type("@Alice join world staffchat.isstaff chat.send", "@Alice /sc hi", "stop");
		File config = new File(folder, "plugins/StaffChat/config.yml");
		assertTrue(Files.readString(config.toPath()).contains("configversion: 2"));
		assertTrue(output.contains("[to Alice] " + staffLine("Alice", "hi")));
		assertFalse(output.contains("[DEBUG]"));

		// A second server over the same folder loads again, now with debug and consolechat turned
		// on.
		server = new Server(folder);
		start("configversion: 2\ndebug: true\nconsolechat: true\n");
		// After load, both managers hand out the config just read, not the one read before it.
		net.bravolor.Roe.StaffChat.configuration.ConfigurationManager other = new net.bravolor.Roe.StaffChat.configuration.ConfigurationManager();
		Files.writeString(config.toPath(), "configversion: 2\nconsolechat: true\n");
		StaffChat.getInstance().getConfiguration().load();
		other.load();
		assertFalse(StaffChat.getInstance().getConfiguration().getConfig().getBoolean("debug"));
		assertFalse(other.getConfig().getBoolean("debug"));
		// The debug lines were logged while loading in start above; since type returns the whole
		// buffer, they are checked here.
		output = type("/stop");
		for (String step : new String[] { "CommandManager Loaded", "ModuleManager Loaded", "StaffManager Loaded",
				"ListenerManager Loaded", "Loaded listener (Console Chat)" }) {
			assertTrue(output.contains("[DEBUG]: " + step), step);
		}
	}

	@Test
	void staffAreListedOnJoinAndAtEnableAndDroppedOnQuit() throws IOException {
		// Alice joins before the plug-in loads, so she can only be staff through the members
		// gathered at enable, not a join event.
		server.handle("@Alice join world staffchat.isstaff chat.send");
		start(null);
		String output = type("@Bob join world staffchat.isstaff", "@Alice /sc one", "@Bob quit", "@Alice /sc two", "stop");
		assertTrue(output.contains("[to Alice] " + staffLine("Alice", "one")));
		assertTrue(output.contains("[to Bob] " + staffLine("Alice", "one")));
		assertTrue(output.contains("[to Alice] " + staffLine("Alice", "two")));
		assertFalse(output.contains("[to Bob] " + staffLine("Alice", "two")));
	}

	@Test
	void staffMessageReachesEveryStaffMemberOnly() throws IOException {
		start(null);
		// Bob is staff in another world and still receives; Carol may send chat but is not staff,
		// so receives nothing.
		String output = type("@Alice join world staffchat.isstaff chat.send", "@Bob join world_nether staffchat.isstaff",
				"@Carol join world chat.send", "@Alice /sc hello staff", "stop");
		String line = staffLine("Alice", "hello staff");
		assertEquals(1, count(output, "[to Alice] " + line));
		assertEquals(1, count(output, "[to Bob] " + line));
		// Two recipients but exactly one [CHAT] line: the message is logged once, not once per
		// recipient.
		assertEquals(1, count(output, "[CHAT] " + line));
		assertFalse(output.contains("[to Carol]"));
	}

	@Test
	void consoleMessageIsSentAsConsole() throws IOException {
		start(null);
		// A line without @ is a console command, so sc runs with the console as sender, shown as
		// Console.
		String output = type("@Alice join world staffchat.isstaff", "sc hello", "stop");
		assertTrue(output.contains("[to Alice] " + staffLine("Console", "hello")));
		assertEquals(1, count(output, "[CHAT] " + staffLine("Console", "hello")));
	}

	@Test
	void missingMessageMissingPermissionAndNonStaffDeliverNothing() throws IOException {
		start(null);
		String output = type("@Alice join world staffchat.isstaff chat.send", "@Bob join world staffchat.isstaff",
				"@Dave join world chat.send", "@Alice /sc", "@Bob /sc hi", "@Dave /sc hi", "stop");
		assertTrue(output.contains("[to Alice] §1[§bStaffChat§1]§4 Not enough arguements provided! "
				+ "Please use the command like: /sc <Your message to the fellow staff>"));
		assertTrue(output.contains("[to Bob] §1[§bStaffChat§1]§4 You have insufficient permissions to run this command!"));
		assertFalse(output.contains("[CHAT]"));
	}

	@Test
	void consoleChatSendsPlainLinesAndRunsSlashLines() throws IOException {
		// With consolechat on, a plain console line goes to staff as chat and a line starting with
		// / runs as that command.
		start("configversion: 2\nconsolechat: true\n");
		String output = type("@Alice join world staffchat.isstaff", "hello staff", "/sc from a command", "/stop");
		assertTrue(output.contains("[to Alice] " + staffLine("Console", "hello staff")));
		assertTrue(output.contains("[to Alice] " + staffLine("Console", "from a command")));
	}

	@Test
	void outdatedConfigDisablesThePlugin() throws IOException {
		// A configversion below 2 keeps the plug-in from enabling, so dispatch answers Unknown
		// command for its sc command.
		start("configversion: 1\n");
		String output = type("@Alice join world staffchat.isstaff chat.send", "@Alice /sc hi", "stop");
		assertTrue(output.contains("OutdatedConfigException"));
		assertTrue(output.contains("[to Alice] Unknown command"));
	}

	@Test
	void apiFindsByNameAndCallsEventsThatListenersCanCancel() throws Exception {
		start(null);
		List<Event> events = new ArrayList<>();
		// Registered under StaffChat as owner, so it sees the events the plug-in calls for the
		// joins and messages below.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onCreate(StaffCreateEvent event) {
				// Cancels creation only for Eve, so she never becomes a member and getMember
				// throws for her.
				event.setCancelled(event.getPlayer().getName().equals("Eve"));
			}

			@EventHandler
			public void onCreated(StaffCreatedEvent event) {
				events.add(event);
			}

			@EventHandler
			public void onSend(MessageSendEvent event) {
				event.setCancelled(event.getMessage().equals("secret"));
			}

			@EventHandler
			public void onSent(MessageSentEvent event) {
				events.add(event);
			}
		}, StaffChat.getInstance());
		server.handle("@Alice join world staffchat.isstaff chat.send");
		server.handle("@Bob join world staffchat.isstaff");
		server.handle("@Eve join world staffchat.isstaff");
		StaffChat staffChat = StaffChat.getInstance();
		// Lookup ignores case: "bob" finds Bob.
		assertEquals("Bob", staffChat.getStaffManager().getMember("bob").getName());
		assertThrows(UnknownStaffMemberException.class, () -> staffChat.getStaffManager().getMember("Eve"));
		assertThrows(UnknownModuleException.class, () -> staffChat.getModuleManager().getModule("Nope"));
		// The default config leaves consolechat off, so Console Chat is unknown here, while the
		// first test sees it loaded with consolechat true.
		assertThrows(UnknownListenerException.class, () -> staffChat.getListenerManager().getListener("Console Chat"));
		// One StaffCreatedEvent each for Alice and Bob; Eve's was cancelled.
		assertEquals(2, events.size());

		String output = type("@Alice /sc secret", "@Alice /sc open", "stop");
		assertFalse(output.contains("secret§2]"));
		// The cancelled secret adds no events; open adds one MessageSentEvent per staff recipient,
		// taking 2 to 4, the last addressed to Bob.
		assertEquals(4, events.size());
		assertEquals("Bob", ((MessageSentEvent) events.get(3)).getTo().getName());
	}

	@Test
	void stopLogsShutDown() throws IOException {
		start(null);
		// stop disables the plug-in, whose last log line is the shut-down message and which clears
		// the static instance.
		assertTrue(type("stop").endsWith("[INFO] Everything should be shut down" + System.lineSeparator()));
		assertNull(StaffChat.getInstance());
	}
}

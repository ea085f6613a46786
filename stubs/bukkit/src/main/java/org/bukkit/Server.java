// Stand-in for the Bukkit server: loads plug-ins and reads console lines; not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	/**
	 * Runs in the current folder with every jar of plugins/ on one class path.
	 */
	public static void main(String[] args) throws IOException {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		URL[] urls = new URL[jars.length];
		for (int i = 0; i < jars.length; i++) {
			urls[i] = jars[i].toURI().toURL();
		}
		Server server = new Server(new File("."));
		server.loadPlugins(new URLClassLoader(urls, Server.class.getClassLoader()));
		server.run(System.in);
	}

	public Server(File folder) {
		this.folder = folder;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(System.out);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/**
	 * Creates the main class of each plugin.yml the loader finds, runs every onLoad, then every
	 * onEnable.
	 */
	public void loadPlugins(ClassLoader loader) throws IOException {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			try (InputStream in = url.openStream()) {
				PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(in));
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
				plugin.init(this, description, new File(folder, "plugins/" + description.getName()), url);
				for (String name : description.getCommands()) {
					commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
				}
				plugins.add(plugin);
			} catch (ReflectiveOperationException e) {
				throw new IOException("Could not load " + url, e);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onLoad();
		}
		for (JavaPlugin plugin : plugins) {
			// Plug-ins load and enable in the order the loader lists their plugin.yml files, with
			// none of Bukkit's ordering by depend or softdepend.
			pluginManager.enablePlugin(plugin);
		}
	}

	/**
	 * Handles console lines until the input ends or stop is typed, then disables every plug-in.
	 */
	public void run(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null) {
			try {
				if (!handle(line)) {
					break;
				}
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		for (JavaPlugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
	}

	/**
	 * Handles one console line; false when it stops the server.
	 */
	public boolean handle(String line) {
		if (!line.startsWith("@")) {
			ServerCommandEvent event = new ServerCommandEvent(line);
			pluginManager.callEvent(event);
			if (event.getCommand().equals("stop")) {
				return false;
			}
			dispatch(console, event.getCommand());
			return true;
		}
		String[] words = line.substring(1).split(" ");
		String text = line.substring(words[0].length() + 2);
		Player player = players.get(words[0]);
		if (words[1].equals("join")) {
			player = new Player(this, words[0], new World(words[2]), Set.of(Arrays.copyOfRange(words, 3, words.length)));
			players.put(words[0], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[1].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(words[0]);
		} else if (text.startsWith("/")) {
			dispatch(player, text.substring(1));
		} else {
			// The chat event is called on the thread reading console lines, unlike Bukkit, which
			// normally fires AsyncPlayerChatEvent off the main thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text, new LinkedHashSet<>(players.values()));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				String message = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
				for (Player recipient : event.getRecipients()) {
					recipient.sendMessage(message);
				}
				logger.info(message);
			}
		}
		return true;
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || !pluginManager.isPluginEnabled(command.getPlugin())) {
			sender.sendMessage("Unknown command");
		} else {
			// The boolean result is dropped, so a false return shows nothing, unlike Bukkit, which
			// then sends the command's usage from plugin.yml when one is set.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Logger getLogger() {
		return logger;
	}

	public File getWorldContainer() {
		return folder;
	}
}

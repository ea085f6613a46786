// Stand-in for Bukkit's JavaPlugin: the server hands each plug-in its description, folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private URL pluginYml;
	private Logger logger;
	private FileConfiguration config;

	/**
	 * Called by the server once, before onLoad; resources are read beside the plugin.yml at pluginYml.
	 */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder, URL pluginYml) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.pluginYml = pluginYml;
		String prefix = "[" + description.getName() + "] ";
		this.logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				record.setMessage(prefix + record.getMessage());
				super.log(record);
			}
		};
		logger.setParent(server.getLogger());
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/**
	 * Copies a resource of the plug-in's jar into its data folder, keeping an existing file unless replace.
	 */
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		// Unlike Bukkit, an existing file is kept without a warning, and a missing resource is
		// logged rather than thrown as IllegalArgumentException.
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = new URL(pluginYml, name).openStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Could not save " + name, e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads config.yml from the data folder, with the jar's config.yml as its defaults.
	 */
	public void reloadConfig() {
		try {
			config = new FileConfiguration(new File(dataFolder, "config.yml").toURI().toURL(),
					new FileConfiguration(new URL(pluginYml, "config.yml"), null));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.writeString(new File(dataFolder, "config.yml").toPath(), getConfig().saveToString());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}
}

package net.bravolor.Roe.StaffChat;

import java.io.File;

import net.bravolor.Roe.StaffChat.exceptions.OutdatedConfigException;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Reads values from config.yml. It is built in onLoad, before Message exists, so nothing here may
 * call getMessage.
 */
public class ConfigurationManager {
	
	private FileConfiguration config;
	
	private int pluginConfigVersion = 2;
	private int usedPluginVersion = 0;
	private boolean debug = false;
	private boolean failed = false;
	private boolean consoleChat = true;
	private String syntax = null;
	
	public ConfigurationManager() {
		
		// Create Config
		if (!(new File(StaffChat.getInstance().getDataFolder(), "config.yml").exists())) {
			// With false, saveResource never overwrites an existing file. The default is written
			// only when config.yml is absent.
			StaffChat.getInstance().saveResource("config.yml", false);
			this.setConfig(StaffChat.getInstance().getConfig());
		} else {
			this.setConfig(StaffChat.getInstance().getConfig());
			this.getConfig().getDefaults();
		}
		
		 // Attempt to load the config values, and handle an outdated config
				try {
					// load rereads the file from disk, so edits made since startup apply when load
					// is called again.
					load();
				} catch (OutdatedConfigException e) {
					this.setFailed(true);
					e.printStackTrace();
				}
	}
	
	/**
	 * This will load values from the configuration
	 * @throws OutdatedConfigException to let the non-developers know that their config is old
	 */
	public void load() throws OutdatedConfigException {
		
		// Reload Config
		StaffChat.getInstance().reloadConfig();
		this.setConfig(StaffChat.getInstance().getConfig());
		
		// Set Version And If version is wrong, throw an outdated config exception
		this.setUsedPluginVersion(StaffChat.getInstance().getConfig().getInt("configversion", 0));
		if (this.getUsedPluginVersion() != this.getPluginConfigVersion()) {
			throw new OutdatedConfigException();
		}
		
		// Set Debug
		this.setDebug(StaffChat.getInstance().getConfig().getBoolean("debug", false));
		
		// The (PLAYER) and (MESSAGE) placeholders in this default are kept as written. A missing
		// key falls back to this exact string.
		this.setSyntax(StaffChat.getInstance().getConfig().getString("syntax", "&2[&aStaffChat&2][&c(PLAYER)&2][&c(MESSAGE)&2]"));
		
		// Missing key gives false, so the field's initial true only holds until load runs.
		this.setConsoleChat(StaffChat.getInstance().getConfig().getBoolean("consolechat", false));
		
	}
	
	/**
	 * Saves the plugin configuration
	 */
	public void save() {
		
		// Save Config
		StaffChat.getInstance().saveConfig();
		
	}
	
	/**
	 * Returns Plugin Specific config
	 * @return the Bukkit FileConfiguration
	 */
	public FileConfiguration getConfig() {
		return config;
	}


	/**
	 * Used to set the plugin specific config
	 * @param config  the Bukkit FileConfiguration
	 */
	private void setConfig(FileConfiguration config) {
		this.config = config;
	}

	/**
	 * Returns if debugging is enabled or not
	 * @return boolean
	 */
	public boolean getDebug() {
		return debug;
	}

	/**
	 * Used to set debugging on the plugin
	 * @param debug  whether or not it's enabled
	 */
	private void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getSyntax() {
		return syntax;
	}

	private void setSyntax(String syntax) {
		this.syntax = syntax;
	}

	public int getPluginConfigVersion() {
		return pluginConfigVersion;
	}

	public int getUsedPluginVersion() {
		return usedPluginVersion;
	}

	private void setUsedPluginVersion(int usedPluginVersion) {
		this.usedPluginVersion = usedPluginVersion;
	}

	public boolean isFailed() {
		return failed;
	}

	private void setFailed(boolean failed) {
		this.failed = failed;
	}

	public boolean isConsoleChat() {
		return consoleChat;
	}

	private void setConsoleChat(boolean consoleChat) {
		this.consoleChat = consoleChat;
	}
	
}

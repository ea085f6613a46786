/*
 * Plugin entry point: onEnable publishes the instance through a static accessor, builds the
 * configuration manager and registers the chat listener, and the getters let other classes reach
 * these objects.
 */
package net.bravolor.Roe.WorldFactions;

import net.bravolor.Roe.WorldFactions.configurations.ConfigurationManager;
import net.bravolor.Roe.WorldFactions.listeners.ChatListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldFactions extends JavaPlugin {

	/**
	 * Null until onEnable runs.
	 */
	private static WorldFactions worldFactions;
	private ConfigurationManager configurationManager;
	private PluginManager pm;

	public void onEnable() {
		// Must come first, because the ConfigurationManager constructor reaches the plugin through
		// getWorldFactions().
		setWorldFactions(this);
		setConfiguration(new ConfigurationManager());
		setPm(getServer().getPluginManager());

		// Registered after the configuration is built, so the listener finds it ready when chat
		// arrives.
		getPm().registerEvents(new ChatListener(), this);

	}

	public void onDisable() {

	}

	public static WorldFactions getWorldFactions() {
		return worldFactions;
	}

	private void setWorldFactions(WorldFactions newWorldFactions) {
		worldFactions = newWorldFactions;
	}

	public ConfigurationManager getConfiguration() {
		return configurationManager;
	}

	private void setConfiguration(ConfigurationManager newConfiguration) {
		configurationManager = newConfiguration;
	}

	public PluginManager getPm() {
		return pm;
	}

	private void setPm(PluginManager pm) {
		this.pm = pm;
	}

}

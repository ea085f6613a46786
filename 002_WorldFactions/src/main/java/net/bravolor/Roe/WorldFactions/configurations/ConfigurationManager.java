/*
 * Loads config.yml from the plugin's data folder, first copying the bundled file when none exists,
 * then splits the worlds entry into a list and reads the userinworld flag. The plugin instance
 * must be set before construction, and the chat listener reads the results.
 */
package net.bravolor.Roe.WorldFactions.configurations;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bravolor.Roe.WorldFactions.WorldFactions;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationManager {

	public FileConfiguration config;
	private ArrayList<String> worlds = new ArrayList<String>();
	private boolean userinworld = false;

	public ConfigurationManager() {
		if (!new File(WorldFactions.getWorldFactions().getDataFolder(),
				"config.yml").exists()) {
			// With false, an existing file is not overwritten.
			WorldFactions.getWorldFactions().saveResource("config.yml", false);
			config = WorldFactions.getWorldFactions().getConfig();
		} else {
			config = WorldFactions.getWorldFactions().getConfig();
			config.getDefaults();
		}

		load();
	}

	public void load() {
		WorldFactions.getWorldFactions().reloadConfig();
		config = WorldFactions.getWorldFactions().getConfig();
		String worlds = WorldFactions.getWorldFactions().getConfig()
				.getString("worlds");
		// World names are separated by spaces
		String[] worldArg = worlds.split(" ");

		// Each name is appended to the current list; for example "world world_nether" adds two
		// entries.
		for (int x = 0; x < worldArg.length; x++) {
			getWorlds().add(worldArg[x]);
			System.out.println(worldArg[x]);
		}
		// Bukkit returns false when the key is missing.
		setUserinworld(WorldFactions.getWorldFactions().getConfig()
				.getBoolean("userinworld"));
	}

	public List<String> getWorlds() {
		return worlds;
	}

	public void setWorlds(ArrayList<String> newWorlds) {
		worlds = newWorlds;
	}

	public boolean isUserinworld() {
		return userinworld;
	}

	public void setUserinworld(boolean userinworld) {
		this.userinworld = userinworld;
	}

}

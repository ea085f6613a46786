// Stand-in for Bukkit's PluginDescriptionFile: what a plugin.yml says.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(Map<String, Object> yaml) {
		this.yaml = yaml;
	}

	/**
	 * A missing name gives null here, while Bukkit rejects such a file.
	 */
	public String getName() {
		return (String) yaml.get("name");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return (List<String>) yaml.getOrDefault("authors", List.of());
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		return ((Map<String, Object>) yaml.getOrDefault("commands", Map.of())).keySet();
	}
}

// Stand-in for Bukkit's FileConfiguration: top-level YAML keys, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final FileConfiguration defaults;

	/**
	 * Reads the YAML at url; a missing file reads as empty.
	 */
	public FileConfiguration(URL url, FileConfiguration defaults) {
		this.defaults = defaults;
		try (InputStream in = url.openStream()) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				values.putAll(read);
			}
		} catch (IOException e) {
			// No such file: no values
		}
	}

	public FileConfiguration getDefaults() {
		return defaults;
	}

	/**
	 * Paths are matched only as whole top-level keys, unlike Bukkit, which walks dotted paths into
	 * nested sections.
	 */
	private Object get(String path) {
		Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public int getInt(String path, int def) {
		return get(path) instanceof Number number ? number.intValue() : def;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean bool ? bool : def;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	public String saveToString() {
		return new Yaml().dump(values);
	}
}

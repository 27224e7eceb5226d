// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, String> values;

	public FileConfiguration(InputStream in) {
		this.values = new Yaml().load(in);
	}

	/**
	 * Flat keys only, with no dotted paths or defaults, unlike Bukkit.
	 */
	public String getString(String path) {
		return this.values.get(path);
	}
}

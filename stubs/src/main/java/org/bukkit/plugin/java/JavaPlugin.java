// Stand-in for Bukkit's JavaPlugin; the config stays in memory.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private FileConfiguration config;

	public abstract void onEnable();

	public void saveDefaultConfig() {
		this.config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
	}

	/**
	 * Null before saveDefaultConfig; Bukkit loads the config lazily.
	 */
	public FileConfiguration getConfig() {
		return this.config;
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}

/*
 * Loads the default config, then hands the pigeon command to PigeonCommand.
 */
package me.charles.pigeon;

import org.bukkit.plugin.java.JavaPlugin;

public class PigeonPlugin extends JavaPlugin {

	@Override
	public void onEnable() {

		saveDefaultConfig();

		getCommand("pigeon").setExecutor(new PigeonCommand(this));
	}
}

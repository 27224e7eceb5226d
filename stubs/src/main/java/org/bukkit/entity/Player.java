// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private static final World world = new World();
	private final Location location;

	public Player(String name, Location location, String... permissions) {
		super(name, permissions);
		this.location = location;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return this.location;
	}

	/**
	 * Always the plain name here; Bukkit's display name can be changed.
	 */
	public String getDisplayName() {
		return this.name;
	}

	public void closeInventory() {
		System.out.println("inventory of " + this.name + " closed");
	}

	public void sendTitle(String title, String subtitle) {
		System.out.println("title to " + this.name + ": " + title + " / " + subtitle);
	}
}

// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {

	protected final String name;
	private final Set<String> permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = Set.of(permissions);
	}

	public void sendMessage(String message) {
		System.out.println("to " + this.name + ": " + message);
	}

	/**
	 * Only listed permissions count; a real console holds every permission.
	 */
	public boolean hasPermission(String permission) {
		return this.permissions.contains(permission);
	}
}

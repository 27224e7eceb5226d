// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
	ENTITY_BAT_TAKEOFF, ENTITY_BAT_AMBIENT
}

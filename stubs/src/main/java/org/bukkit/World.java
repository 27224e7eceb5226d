// Stand-in for Bukkit's World: prints sounds.
package org.bukkit;

public class World {

	/**
	 * Volume and pitch are ignored; Bukkit would play the sound.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location.x + " " + location.y + " " + location.z);
	}
}

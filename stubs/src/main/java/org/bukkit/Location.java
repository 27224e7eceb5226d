// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {

	final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Skips Bukkit's check that both worlds match.
	 */
	public double distanceSquared(Location o) {
		return (this.x - o.x) * (this.x - o.x) + (this.y - o.y) * (this.y - o.y) + (this.z - o.z) * (this.z - o.z);
	}
}

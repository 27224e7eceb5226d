// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six of Bukkit's codes.
	 */
	RED, YELLOW, GOLD, BOLD, STRIKETHROUGH, ITALIC;

	public String toString() {
		return "\u00a7" + "ce6lmo".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "\u00a7");
	}
}

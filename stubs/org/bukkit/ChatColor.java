package org.bukkit;

/** Stand-in for the Bukkit API: chat colours. */
public enum ChatColor {
	DARK_RED, RED, GREEN;

	@Override
	public String toString() {
		return "\u00a7" + "4ca".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Unlike Bukkit, keeps code letters' case.
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}

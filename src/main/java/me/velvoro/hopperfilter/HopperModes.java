package me.velvoro.hopperfilter;

/**
 * Stored by name, so renaming a constant breaks loading saved filters.
 */
public enum HopperModes {
	/**
	 * So on blacklist mode the hopper will not pick up items thats in the list
	 */
	BLACKLIST,
	/**
	 * On whitelist mode the hopper will pick up items and only items thats in the list
	 */
	WHITELIST
}

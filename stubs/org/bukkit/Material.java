// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material
{
	AIR, HOPPER, STONE, DIRT, COBBLESTONE, SAND, WOOL, DIAMOND;
	public static Material getMaterial(String name)
	{
		try { return valueOf(name); } catch (IllegalArgumentException e) { return null; }
	}
}

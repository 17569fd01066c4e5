// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryType
{
	HOPPER;
	public int getDefaultSize() { return 5; }
}

// Stand-in of the Bukkit API.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit
{
	private static Server server;
	public static Server getServer() { return server; }
	/**
	 * Overwrites freely; Bukkit throws once a server is set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) { return new Inventory(owner, type, title); }
}

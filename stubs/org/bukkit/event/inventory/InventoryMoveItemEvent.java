// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * No source or initiator, unlike Bukkit's event.
 */
public class InventoryMoveItemEvent extends Event
{
	private final Inventory destination;
	private final ItemStack item;
	public InventoryMoveItemEvent(Inventory destination, ItemStack item) { this.destination = destination; this.item = item; }
	public Inventory getDestination() { return destination; }
	public ItemStack getItem() { return item; }
}

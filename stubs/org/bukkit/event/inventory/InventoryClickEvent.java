// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack currentItem;
	private final Player whoClicked;
	public InventoryClickEvent(Inventory inventory, int rawSlot, ItemStack currentItem, Player whoClicked) { this.inventory = inventory; this.rawSlot = rawSlot; this.currentItem = currentItem; this.whoClicked = whoClicked; }
	public Inventory getInventory() { return inventory; }
	public int getRawSlot() { return rawSlot; }
	/**
	 * Whatever the server passed, not read from the slot as in Bukkit.
	 */
	public ItemStack getCurrentItem() { return currentItem; }
	public Player getWhoClicked() { return whoClicked; }
}

// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Bukkit declares Item as an interface.
 */
public class Item
{
	private final ItemStack itemStack;
	private boolean valid = true;
	public Item(ItemStack itemStack) { this.itemStack = itemStack; }
	public ItemStack getItemStack() { return itemStack; }
	public void remove() { valid = false; }
	public boolean isValid() { return valid; }
}

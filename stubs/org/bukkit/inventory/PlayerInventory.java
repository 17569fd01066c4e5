// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Bukkit declares PlayerInventory an interface.
 */
public class PlayerInventory
{
	private ItemStack itemInHand = new ItemStack(Material.AIR, 1, (short)0);
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack stack) { itemInHand = stack; }
}

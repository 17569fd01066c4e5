// Stand-in of the Bukkit API.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

/**
 * Lacks getInventory, unlike Bukkit's Hopper.
 */
public class Hopper implements InventoryHolder
{
	private final Block block;
	public Hopper(Block block) { this.block = block; }
	public Block getBlock() { return block; }
}

// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.List;

import org.bukkit.event.inventory.InventoryType;

public class Inventory
{
	private final InventoryHolder holder;
	private final InventoryType type;
	private final String title;
	private final ItemStack[] contents;
	public Inventory(InventoryHolder holder, InventoryType type, String title) { this.holder = holder; this.type = type; this.title = title; contents = new ItemStack[type.getDefaultSize()]; }
	public String getName() { return title; }
	public int getSize() { return contents.length; }
	public InventoryType getType() { return type; }
	public InventoryHolder getHolder() { return holder; }
	public ItemStack[] getContents() { return contents; }
	public ItemStack getItem(int index) { return contents[index]; }
	/**
	 * Takes the first empty slot only; Bukkit merges stacks and returns leftovers.
	 */
	public void addItem(ItemStack... items) { for (ItemStack item : items) put(null, item); }
	/**
	 * Clears one whole equal stack; Bukkit subtracts amounts.
	 */
	public void removeItem(ItemStack... items) { for (ItemStack item : items) put(item, null); }
	private void put(ItemStack old, ItemStack item)
	{
		List<ItemStack> slots = Arrays.asList(contents);
		if (slots.contains(old)) contents[slots.indexOf(old)] = item;
	}
}

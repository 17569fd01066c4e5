// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player
{
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op = true, sneaking;
	private Inventory openInventory;
	public Player(String name) { this.name = name; }
	private String denied;
	// No permission is declared, so an operator alone holds them, less the one denied from the console.
	public boolean hasPermission(String permission) { return op && !permission.equals(denied); }
	public void deny(String permission) { denied = permission; }
	public void setOp(boolean op) { this.op = op; }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneak) { sneaking = sneak; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Null when nothing is open; Bukkit always returns a view, the player's own one at least.
	 */
	public Inventory getOpenInventory() { return openInventory; }
	public void closeInventory() { openInventory = null; }
	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
		System.out.println(name + " opens " + inventory.getName() + " " + Arrays.toString(inventory.getContents()));
	}
}

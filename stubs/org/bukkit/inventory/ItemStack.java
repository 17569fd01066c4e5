// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short damage;
	public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; this.damage = damage; }
	public Material getType() { return type; }
	public MaterialData getData() { return new MaterialData((byte)damage); }
	/**
	 * Equal stacks hash apart here; Bukkit's ItemStack overrides hashCode.
	 */
	@Override public boolean equals(Object o) { return o instanceof ItemStack && toString().equals(o.toString()); }
	@Override public String toString() { return type + ":" + damage + "*" + amount; }
}

/*
 * Holds one filtered hopper: its block, the list of stacks it compares against and its mode. The
 * one-argument constructor starts with an empty list in whitelist mode.
 */
package me.velvoro.hopperfilter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class HopperObject {
	public Block Hopper;
	public List<ItemStack> HopperList;
	public HopperModes Mode;
	
	public HopperObject(Block hopper) {
		Hopper = hopper;
		HopperList = new ArrayList<ItemStack>();
		Mode = HopperModes.WHITELIST;
	}
	
	public HopperObject(Block hopper, List<ItemStack> list, HopperModes mode) {
		Hopper = hopper;
		HopperList = list;
		Mode = mode;
	}
}

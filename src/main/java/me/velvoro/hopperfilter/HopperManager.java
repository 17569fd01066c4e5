/*
 * Keeps the in-memory list of filtered hoppers, loads it from HopperInfo.yml when constructed and
 * writes it back in Save, and answers player edits and item-transfer checks against it. Each entry
 * is looked up by its block through a linear scan. The add, remove and pass checks first rebuild
 * the incoming stack as amount 1 with the same type and data value, so that list contains and
 * remove match the stored entries. Edits live only in memory until Save writes them.
 */
package me.velvoro.hopperfilter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HopperManager {
	/**
	 * Shared by every method here; its order sets the indices that Save writes.
	 */
	private List<HopperObject> hoppers = new ArrayList<HopperObject>();
	
	public HopperManager()
	{
		LoadHoppers();
	}
	
	/**
	 * Reads Hoppers.0, Hoppers.1 and so on, and stops at the first missing index, so indices must
	 * be contiguous; Save keeps them so by renumbering from 0. An entry is dropped when its block
	 * is no longer a hopper or its material list is empty, and because Save rewrites only the kept
	 * entries, dropped ones disappear from the file on the next save.
	 */
	private void LoadHoppers()
	{
		FileConfiguration hopperInfo = ConfigManager.get("HopperInfo.yml");
		
		int i = 0;
		
		while (hopperInfo.contains("Hoppers." + i))
		{
			
			String worldName = hopperInfo.getString("Hoppers." + i + ".World");
			double x = hopperInfo.getDouble("Hoppers." + i + ".X");
			double y = hopperInfo.getDouble("Hoppers." + i + ".Y");
			double z = hopperInfo.getDouble("Hoppers." + i + ".Z");
			
			Location location = new Location(Bukkit.getWorld(worldName), x, y, z);
			
			if (location.getBlock().getType().equals(Material.HOPPER))
			{
				
				List<ItemStack> MaterialList = new ArrayList<ItemStack>();
				List<String> materials = hopperInfo.getStringList("Hoppers." + i + ".Materials");
				
				// Entries are stored as MATERIAL:data
				for (String name : materials)
				{
					// Each entry splits at the colon into a material name and a data value parsed
					// as a short, e.g. "STONE:1" gives a stone stack of amount 1 with data 1; an
					// entry without a colon makes split[1] throw.
					String[] split = name.split(":");
					Material m = Material.getMaterial(split[0]);
					MaterialList.add(new ItemStack(m, 1, Short.parseShort(split[1])));
				}
				
				// A filter saved with no items, such as one just created by ChangeModes, is not
				// restored.
				if (MaterialList.size() > 0)
				{
					HopperModes mode = HopperModes.valueOf(hopperInfo.getString("Hoppers." + i + ".Mode"));
					hoppers.add(new HopperObject(location.getBlock(), MaterialList, mode));
				}
			}
			
			i++;
		}
	}
	
	/**
	 * Returns the first entry whose block equals the given one, or null when the block has no
	 * filter; callers treat null as an unfiltered hopper.
	 */
	private HopperObject FindHopperByBlock(Block block)
	{
		for (HopperObject hopperObject : hoppers)
		{
			if (hopperObject.Hopper.equals(block))
			{
				return hopperObject;
			}
		}
		
		return null;
	}
	
	private void AddHopper(Block block)
	{
		if (block.getType().equals(Material.HOPPER))
		{
			hoppers.add(new HopperObject(block));
		}
	}
	
	private void RemoveHopper(Location location)
	{
		HopperObject delHopperObject = null;
		for (HopperObject hopperObject : hoppers)
		{
			if (hopperObject.Hopper.getLocation().equals(location))
			{
				delHopperObject = hopperObject;
			}
		}
		
		if (delHopperObject != null)
		{
			hoppers.remove(delHopperObject);
		}
	}
	
	public void Save()
	{
		FileConfiguration hConfiguration = ConfigManager.get("HopperInfo.yml");
		
		// Clears the whole section first so that entries with indices past the current list size
		// do not survive from an earlier save.
		hConfiguration.set("Hoppers", null);
		
		for (int i = 0; i < hoppers.size(); i++)
		{
			HopperObject hopperObject = hoppers.get(i);
			List<String> materials = new ArrayList<String>();
			
			for (ItemStack item : hopperObject.HopperList)
			{
				// Written in the MATERIAL:data form that LoadHoppers splits apart again.
				materials.add(item.getType().name() + ":" + item.getData().getData());
			}
			
			hConfiguration.set("Hoppers." + i + ".World", hopperObject.Hopper.getLocation().getWorld().getName());
			hConfiguration.set("Hoppers." + i + ".X", hopperObject.Hopper.getLocation().getX());
			hConfiguration.set("Hoppers." + i + ".Y", hopperObject.Hopper.getLocation().getY());
			hConfiguration.set("Hoppers." + i + ".Z", hopperObject.Hopper.getLocation().getZ());
			
			hConfiguration.set("Hoppers." + i + ".Materials", materials);
			hConfiguration.set("Hoppers."+ i + ".Mode", hopperObject.Mode.toString());
		}
		
		ConfigManager.save("HopperInfo.yml");
	}
	
	public boolean RemoveItemStack(Block block, ItemStack itemStack, Player player)
	{
		if (!player.hasPermission("Hopperfilter.removeFromFilter"))
		{
			return false;
		}
		
		// Rebuilt as amount 1 with the same type and data value, so a held stack of 64 still
		// matches the single stored entry.
		itemStack = new ItemStack(itemStack.getType(), 1, itemStack.getData().getData());
		HopperObject hopperObject = FindHopperByBlock(block);
		if (hopperObject != null)
		{
			if (hopperObject.HopperList.contains(itemStack))
			{
				hopperObject.HopperList.remove(itemStack);
				player.sendMessage(ChatColor.GREEN + "Item removed from filter!");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Toggles between WHITELIST and BLACKLIST when the hopper already has a filter and the player
	 * may change modes. When it has no filter, it creates an empty whitelist filter if the player
	 * may. If a filter exists but the player lacks the mode permission, neither branch runs and
	 * nothing happens.
	 */
	public void ChangeModes(Block block, Player player)
	{
		HopperObject hopperObject = FindHopperByBlock(block);
		if (hopperObject != null && player.hasPermission("Hopperfilter.changeModes"))
		{
			hopperObject.Mode = (hopperObject.Mode.equals(HopperModes.WHITELIST) ? HopperModes.BLACKLIST : HopperModes.WHITELIST);
			
			player.sendMessage(ChatColor.GREEN + "Filter mode changed to " + hopperObject.Mode.toString());
		}
		else if (hopperObject == null)
		{
			if (!player.hasPermission("Hopperfilter.newFilter"))
			{
				return;
			}
			
			player.sendMessage(ChatColor.GREEN + "Filter created on this hopper!");
			AddHopper(block);
		}
	}
	
	public boolean AddItemStack(Block block, ItemStack itemStack, Player player)
	{
		if (!player.hasPermission("Hopperfilter.addToFilter"))
		{
			return false;
		}
		
		itemStack = new ItemStack(itemStack.getType(), 1, itemStack.getData().getData());
		HopperObject hopperObject = FindHopperByBlock(block);
		if (hopperObject != null)
		{
			// Capped at 5 entries, which matches the five slots of the hopper-type view that
			// ShowInventoryFilter fills.
			if (hopperObject.HopperList.size() >= 5)
			{
				player.sendMessage(ChatColor.RED + "You can only have 5 items in your filter!");
				return false;
			}
			
			if (hopperObject.HopperList.contains(itemStack))
			{
				player.sendMessage(ChatColor.RED + "This item is already in your filter!");
				return false;
			}
			else
			{
				hopperObject.HopperList.add(itemStack);
				player.sendMessage(ChatColor.GREEN + "Item " + itemStack.getType().name() + " added to filter!");
				return true;
			}
		}
		else
		{
			// With no filter yet, it creates an empty one and calls itself once; the second call
			// finds the new entry and adds the item, sending its own message.
			if (block.getType().equals(Material.HOPPER))
			{
				AddHopper(block);
				AddItemStack(block, itemStack, player);
				player.sendMessage(ChatColor.GREEN + "Filter created on this hopper!");
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	/**
	 * A hopper without a filter lets every item through. In WHITELIST mode only listed items pass,
	 * so an empty whitelist blocks every item. In BLACKLIST mode listed items are blocked and all
	 * others pass.
	 */
	public boolean CanPass(Hopper hopper, ItemStack itemStack)
	{
		itemStack = new ItemStack(itemStack.getType(), 1, itemStack.getData().getData());
		HopperObject hopperObject = FindHopperByBlock(hopper.getBlock());
		if (hopperObject != null)
		{
			if (hopperObject.Mode.equals(HopperModes.WHITELIST))
			{
				if (!hopperObject.HopperList.contains(itemStack))
				{
					return false;
				}
			}
			
			if (hopperObject.Mode.equals(HopperModes.BLACKLIST))
			{
				if (hopperObject.HopperList.contains(itemStack))
				{
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Opens a hopper-type inventory titled with a green "Filter" and held by this hopper.
	 * Main.onInventoryClick recognizes filter views by that exact title and gets the block from
	 * the holder, so both must stay in step. The player's current view is closed before opening.
	 * Nothing opens for an unfiltered hopper, and null is returned in every case.
	 */
	public Inventory ShowInventoryFilter(Hopper hopper, Player player)
	{
		if (!player.hasPermission("Hopperfilter.showFilter"))
		{
			return null;
		}
		
		HopperObject hopperObject = FindHopperByBlock(hopper.getBlock());
		if (hopperObject != null)
		{
			Inventory inventory = Bukkit.createInventory(hopper, InventoryType.HOPPER, ChatColor.GREEN + "Filter");
			
			for (ItemStack itemStack : hopperObject.HopperList)
			{
				inventory.addItem(itemStack);
			}
			
			player.closeInventory();
			player.openInventory(inventory);
		}
		return null;
	}
}

/*
 * Plugin entry point that sends player and hopper events to a single HopperManager. Sneaking
 * clicks on a hopper block open, toggle or trim its filter, and clicks inside the opened filter
 * view add or remove entries. Items moved into a hopper block, or picked up by one, are cancelled
 * when CanPass refuses them. The filter file is loaded before the manager is built, and the
 * manager saves on disable.
 */
package me.velvoro.hopperfilter;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	private HopperManager hopperManager;
	
	
	@Override
	public void onEnable()
	{
		// The file must be loaded before HopperManager is constructed, because its constructor
		// reads the hopper entries at once.
		if (!ConfigManager.isFileLoaded("HopperInfo.yml"))
		{
			ConfigManager.load("HopperInfo.yml");
		}
		
		hopperManager = new HopperManager();
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable()
	{
		hopperManager.Save();
	}
	
	
	@EventHandler
	public void onClick(PlayerInteractEvent e)
	{
		
		Player player = e.getPlayer();
		// Only sneaking clicks on a hopper are handled, and cancelling each one stops the click's
		// default action on the block.
		if (player.isSneaking())
		{
			
			if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getType().equals(Material.HOPPER) && player.getInventory().getItemInHand().getType().equals(Material.AIR))
			{
				e.setCancelled(true);
				hopperManager.ShowInventoryFilter((Hopper)e.getClickedBlock().getState(), e.getPlayer());
			}
			else if (e.getAction().equals(Action.LEFT_CLICK_BLOCK) && e.getClickedBlock().getType().equals(Material.HOPPER))
			{
				
				// An empty hand toggles the mode or creates a filter; a held item is removed from
				// the filter if it is listed.
				if (player.getInventory().getItemInHand().getType().equals(Material.AIR))
				{
					
					hopperManager.ChangeModes(e.getClickedBlock(), player);
					e.setCancelled(true);
				}
				else
				{
					hopperManager.RemoveItemStack(e.getClickedBlock(), player.getInventory().getItemInHand(), e.getPlayer());
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		// Filter views are recognized only by the green "Filter" title set in ShowInventoryFilter,
		// and clicks on empty slots are ignored. Each handled click is cancelled, so no real items
		// move; entries are only copied into or deleted from the view.
		if (e.getInventory().getName().equals(ChatColor.GREEN + "Filter") && e.getCurrentItem() != null)
		{
			e.setCancelled(true);
			Player player = (Player)e.getWhoClicked();
			Block block = ((Hopper)e.getInventory().getHolder()).getBlock();
			
			// Raw slots 0 to 4 are the five filter slots and 5 or more are the player's own
			// inventory, so a click below adds the item and a click in the view removes it. The
			// view changes only when the manager accepted the change.
			if (e.getRawSlot() >= e.getInventory().getSize())
			{
				if (hopperManager.AddItemStack(block, e.getCurrentItem(), player))
				{
					e.getInventory().addItem(new ItemStack(e.getCurrentItem().getType(), 1, e.getCurrentItem().getData().getData()));
				}
			}
			else
			{
				if (hopperManager.RemoveItemStack(block, e.getCurrentItem(), player))
				{
					e.getInventory().removeItem(e.getCurrentItem());
				}
			}
		}
	}
	
	@EventHandler
	public void onItemMove(InventoryMoveItemEvent e)
	{
		
		// Hopper minecarts also have HOPPER inventories but are not Hopper blocks
		if (e.getDestination() != null && e.getDestination().getType().equals(InventoryType.HOPPER) && e.getDestination().getHolder() instanceof Hopper)
		{
			Hopper hopper = (Hopper)e.getDestination().getHolder();
			// Only the destination hopper is checked, so items leaving a filtered hopper are not
			// limited.
			if (!hopperManager.CanPass(hopper, e.getItem()))
			{
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onItemDrop(InventoryPickupItemEvent e)
	{
		if (e.getInventory().getType().equals(InventoryType.HOPPER) && e.getInventory().getHolder() instanceof Hopper)
		{
			Hopper hopper = (Hopper)e.getInventory().getHolder();
			// A refused pickup is cancelled and the item entity is removed, so the dropped item is
			// destroyed instead of staying on top of the hopper.
			if (!hopperManager.CanPass(hopper, e.getItem().getItemStack()))
			{
				e.setCancelled(true);
				e.getItem().remove();
			}
		}
	}
}

// Stand-in of the game server: loads the world and the plug-in, then turns console lines into one
// player's actions (README.md).
package org.bukkit;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class runs one world named world, one plug-in from
 * plugin.yml and one player driven by console lines.
 */
public class Server
{
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public PluginManager getPluginManager() { return pluginManager; }
	
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		File worldFile = new File("world.txt");
		for (String line : worldFile.exists() ? Files.readAllLines(worldFile.toPath()) : new ArrayList<String>())
		{
			server.place(line.split(" "));
		}
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", description.getString("name")));
		plugin.onEnable();
		Player player = new Player("Steve");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		// Reading stops at end of input or at a stop line, and only then are onDisable and the
		// world save reached.
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");)
		{
			String[] word = line.trim().split(" +");
			try
			{
				Event event = null;
				Item item = word[0].equals("drop") ? new Item(item(word[1])) : null;
				Inventory view = player.getOpenInventory();
				switch (word[0])
				{
					case "block": server.place(word); break;
					case "hand": player.getInventory().setItemInHand(item(word[1])); break;
					case "sneak": player.setSneaking(Boolean.parseBoolean(word[1])); break;
					case "op": player.setOp(Boolean.parseBoolean(word[1])); break;
					case "deny": player.deny(word[1]); break;
					case "left": event = new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, server.block(word, 1)); break;
					case "right": event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, server.block(word, 1)); break;
					case "move": event = new InventoryMoveItemEvent(server.hopperInventory(word), item(word[1])); break;
					case "drop": event = new InventoryPickupItemEvent(server.hopperInventory(word), item); break;
					case "click":
						int slot = Integer.parseInt(word[1]);
						// A slot inside the open view gives the item already there; a higher slot
						// gives the item named on the line, if any.
						event = new InventoryClickEvent(view, slot, slot < view.getSize() ? view.getItem(slot) : word.length > 2 ? item(word[2]) : null, player);
						break;
					default: System.out.println("unknown action: " + line);
				}
				if (event != null)
				{
					server.pluginManager.callEvent(event);
					System.out.println(word[0] + " cancelled: " + event.isCancelled() + (item == null ? "" : ", in world: " + item.isValid()));
				}
				if (event instanceof InventoryClickEvent) System.out.println("view: " + Arrays.toString(view.getContents()));
			}
			catch (Exception e)
			{
				System.out.println("cannot " + line + ": " + e);
				e.printStackTrace();
			}
		}
		plugin.onDisable();
		server.world.save(worldFile);
	}
	
	private Block block(String[] word, int from) { return world.getBlockAt(Integer.parseInt(word[from]), Integer.parseInt(word[from + 1]), Integer.parseInt(word[from + 2])); }
	
	private void place(String[] word) { block(word, 1).setType(Material.valueOf(word[4])); }
	
	// The inventory of the hopper at X Y Z; it has no holder where no hopper stands.
	private Inventory hopperInventory(String[] word) { return Bukkit.createInventory(block(word, 2).getState(), InventoryType.HOPPER, "Hopper"); }
	
	// MATERIAL[:DATA][*AMOUNT]
	private static ItemStack item(String text)
	{
		String[] amount = text.split("\\*"), data = amount[0].split(":");
		return new ItemStack(Material.valueOf(data[0]), amount.length > 1 ? Integer.parseInt(amount[1]) : 1, data.length > 1 ? Short.parseShort(data[1]) : 0);
	}
}

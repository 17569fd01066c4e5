// Stand-in of the Bukkit API.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
	private final String name;
	// One Block a place, by "X Y Z".
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(new Location(this, x, y, z))); }
	// The world file holds the server's "block" actions that place each block that is not AIR.
	public void save(File file) throws IOException
	{
		List<String> lines = new ArrayList<String>();
		blocks.forEach((key, block) -> { if (block.getType() != Material.AIR) lines.add("block " + key + " " + block.getType()); });
		Files.write(file.toPath(), lines);
	}
}

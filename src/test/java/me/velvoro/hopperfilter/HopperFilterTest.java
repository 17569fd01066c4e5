/*
 * Checks the hopper filter plug-in end to end by running org.bukkit.Server as a separate Java
 * process on this class path and matching its printed text: chat lines tagged with the player's
 * name, one cancelled line per fired event, and a view line after each click. Two Run calls in one
 * test share a folder, so the second process loads what the first saved.
 */
package me.velvoro.hopperfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Run starts the stand-in server in the test's folder, with a hopper at 0 0 0 and the player
 * sneaking, types the actions and returns what it printed.
 */
public class HopperFilterTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Left-click creates the filter, then right-click opens its five-slot view for the clicks that
	 * follow.
	 */
	private static final String OPEN = "left 0 0 0;right 0 0 0;";
	
	private String Run(String actions)
	{
		File out = new File(folder.getRoot(), "out");
		try
		{
			Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server")
				.directory(folder.getRoot()).redirectErrorStream(true).redirectOutput(out).start();
			// Closing stdin ends the server's read loop, which is when it disables the plug-in and
			// saves.
			server.getOutputStream().write(("block 0 0 0 HOPPER;sneak true;" + actions).replace(';', '\n').getBytes());
			server.getOutputStream().close();
			server.waitFor();
			return new String(Files.readAllBytes(out.toPath()), "UTF-8");
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}
	
	@Test
	public void StartAndStop()
	{
		assertEquals("", Run(""));
		assertTrue(new File(folder.getRoot(), "plugins/Hopperfilter/HopperInfo.yml").exists());
	}
	
	@Test
	public void CreateFilter()
	{
		assertTrue(Run("left 0 0 0;move STONE 0 0 0").contains("Filter created on this hopper!\nleft cancelled: true\nmove cancelled: true"));
	}
	
	@Test
	public void SwitchMode()
	{
		assertTrue(Run("left 0 0 0;left 0 0 0;left 0 0 0").matches("(?s).*created.*changed to BLACKLIST\nleft cancelled: true\n.*changed to WHITELIST.*"));
		// Two pieces mean exactly one creation message; the later left-click with changeModes
		// denied adds none.
		assertEquals(2, Run("left 0 0 0;deny Hopperfilter.changeModes;left 0 0 0").split("created").length);
	}
	
	@Test
	public void ShowFilter()
	{
		// Slot 5 is past view slots 0 to 4, so the named item arrives as the clicked one.
		assertTrue(Run(OPEN + "click 5 STONE;right 0 0 0").endsWith("opens \u00a7aFilter [STONE:0*1, null, null, null, null]\nright cancelled: true\n"));
	}
	
	@Test
	public void AddFromView()
	{
		// A stack of 64 is stored as STONE:0*1, so entries keep the kind, not the amount.
		assertTrue(Run(OPEN + "click 5 STONE*64").endsWith("Item STONE added to filter!\nclick cancelled: true\nview: [STONE:0*1, null, null, null, null]\n"));
	}
	
	@Test
	public void RemoveFromView()
	{
		assertTrue(Run(OPEN + "click 5 STONE;click 0;move STONE 0 0 0").endsWith("Item removed from filter!\nclick cancelled: true\nview: [null, null, null, null, null]\nmove cancelled: true\n"));
	}
	
	@Test
	public void RemoveByHand()
	{
		// Left-clicking while holding a listed item, data included, removes that entry.
		assertTrue(Run(OPEN + "click 5 STONE:1;hand STONE:1*64;left 0 0 0;move STONE:1 0 0 0").endsWith("Item removed from filter!\nleft cancelled: true\nmove cancelled: true\n"));
	}
	
	@Test
	public void FilterMovedItems()
	{
		// A new filter whitelists: listed STONE passes at any amount, and DIRT is stopped.
		assertTrue(Run(OPEN + "click 5 STONE;move STONE*8 0 0 0;move DIRT 0 0 0").endsWith("move cancelled: false\nmove cancelled: true\n"));
	}
	
	@Test
	public void FilterDroppedItems()
	{
		assertTrue(Run(OPEN + "click 5 STONE;drop STONE*3 0 0 0;drop DIRT 0 0 0").endsWith("drop cancelled: false, in world: true\ndrop cancelled: true, in world: false\n"));
	}
	
	@Test
	public void FiltersPersist()
	{
		Run("left 0 0 0;left 0 0 0;right 0 0 0;click 5 STONE:1");
		// The second run loads the saved files: STONE:1 is blocked and the next left-click
		// restores WHITELIST.
		assertTrue(Run("move STONE:1 0 0 0;move STONE 0 0 0;left 0 0 0").startsWith("move cancelled: true\nmove cancelled: false\n[Steve] \u00a7aFilter mode changed to WHITELIST"));
	}
	
	@Test
	public void FilterHoldsFiveKindsEachOnce()
	{
		// STONE*9 repeats STONE; STONE:1 is a new kind, so DIAMOND is the sixth kind and is
		// refused.
		String out = Run(OPEN + "click 5 STONE;click 6 STONE*9;click 7 STONE:1;click 8 DIRT;click 9 SAND;click 10 WOOL;click 11 DIAMOND");
		assertTrue(out.contains("This item is already in your filter!"));
		assertTrue(out.endsWith("You can only have 5 items in your filter!\nclick cancelled: true\nview: [STONE:0*1, STONE:1*1, DIRT:0*1, SAND:0*1, WOOL:0*1]\n"));
	}
	
	@Test
	public void BlacklistStopsListedAndNoFilterTakesAll()
	{
		assertTrue(Run("left 0 0 0;left 0 0 0;right 0 0 0;click 5 STONE;move STONE 0 0 0;drop STONE 0 0 0;move DIRT 0 0 0;block 1 0 0 HOPPER;drop STONE 1 0 0")
			.endsWith("move cancelled: true\ndrop cancelled: true, in world: false\nmove cancelled: false\ndrop cancelled: false, in world: true\n"));
	}
	
	@Test
	public void NonOperatorChangesNothing()
	{
		String out = Run(OPEN + "click 5 STONE;op false;click 0;click 6 DIRT;left 0 0 0;right 0 0 0;hand STONE;left 0 0 0;move STONE 0 0 0");
		// Four pieces mean three Steve lines, all before op false; likewise no later click changed
		// the filter.
		assertEquals(4, out.split("Steve").length);
		assertEquals(4, out.split("view: \\[STONE").length);
		assertTrue(out.endsWith("move cancelled: false\n"));
	}
	
	@Test
	public void BrokenHopperAndEmptyFilterAreDropped()
	{
		Run(OPEN + "click 5 STONE;block 0 0 0 AIR;block 1 0 0 HOPPER;left 1 0 0");
		// Three pieces mean both places got a new filter, so neither saved entry outlived the
		// restart.
		assertEquals(3, Run("left 0 0 0;left 1 0 0").split("Filter created").length);
	}
	
	@Test
	public void MistakesDoNothing()
	{
		assertEquals("left cancelled: false\nleft cancelled: false\nright cancelled: false\nclick cancelled: false\nview: [null, null, null, null, null]\n",
			Run("sneak false;left 0 0 0;sneak true;block 1 0 0 STONE;left 1 0 0;left 0 0 0;hand STONE;right 0 0 0;hand AIR;right 0 0 0;click 1").replaceAll(".*(Steve|true).*\n", ""));
	}
}

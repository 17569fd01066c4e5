// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	// The stand-in server loads one plug-in and gives it its data folder.
	private static JavaPlugin plugin;
	private File dataFolder;
	public JavaPlugin() { plugin = this; }
	public void onEnable() {}
	public void onDisable() {}
	public final void init(File dataFolder) { this.dataFolder = dataFolder; }
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(plugin); }
}

package me.velvoro.hopperfilter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the YAML files of the plug-in's data folder in memory, by file name.
 */
public class ConfigManager {
	private static Map<String, FileConfiguration> configs = new HashMap<String, FileConfiguration>();
	
	private static File GetFile(String fileName)
	{
		return new File(JavaPlugin.getPlugin(Main.class).getDataFolder(), fileName);
	}
	
	public static boolean isFileLoaded(String fileName)
	{
		return configs.containsKey(fileName);
	}
	
	public static void load(String fileName)
	{
		File file = GetFile(fileName);
		// On a first start there is no file yet: the configuration starts empty.
		configs.put(fileName, file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration());
	}
	
	public static FileConfiguration get(String fileName)
	{
		return configs.get(fileName);
	}
	
	public static void save(String fileName)
	{
		File file = GetFile(fileName);
		file.getParentFile().mkdirs();
		try
		{
			configs.get(fileName).save(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

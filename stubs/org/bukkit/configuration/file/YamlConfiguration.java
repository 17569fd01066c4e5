// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;

/**
 * Only file loading here, unlike Bukkit's.
 */
public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		config.yaml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file);
		return config;
	}
}

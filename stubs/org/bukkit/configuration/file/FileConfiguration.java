// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

// Hands each call on to the served package, whose YamlConfiguration is final.
public class FileConfiguration
{
	protected org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
	public boolean contains(String path) { return yaml.contains(path); }
	public String getString(String path) { return yaml.getString(path); }
	public double getDouble(String path) { return yaml.getDouble(path); }
	public List<String> getStringList(String path) { return yaml.getStringList(path); }
	public void set(String path, Object value) { yaml.set(path, value); }
	public void save(File file) throws IOException { yaml.save(file); }
}

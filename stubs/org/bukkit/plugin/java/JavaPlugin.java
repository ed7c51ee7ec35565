// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
  /**
   * Set directly by StandInServer rather than by Bukkit's plugin loader.
   */
  File dataFolder;
  private FileConfiguration config;

  public void onEnable()
  {
  }

  public void onDisable()
  {
  }

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    return false;
  }

  public FileConfiguration getConfig()
  {
    if (config == null) {
      config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
    }
    return config;
  }

  public void saveConfig()
  {
    getConfig().save();
  }
}

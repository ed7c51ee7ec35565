// Stands in for a Minecraft server, which no registry here serves: it loads the plugin that plugin.yml
// names, enables it, and lets one player, holding the permissions given as arguments, type its commands.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
  static final Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));

  public static JavaPlugin enable(File pluginsFolder) throws ReflectiveOperationException
  {
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
    plugin.onEnable();
    return plugin;
  }

  public static void main(String[] args) throws Exception
  {
    JavaPlugin plugin = enable(new File("plugins"));
    Player player = new Player(args);
    Map<?, ?> commands = (Map<?, ?>) description.get("commands");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null;) {
      String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
      if (words[0].isEmpty()) {
        continue;
      }
      if (!commands.containsKey(words[0].toLowerCase())) {
        System.out.println("Unknown command: " + words[0]);
        continue;
      }
      // The result is ignored, whereas a Bukkit server answers false by sending the command's
      // usage message from plugin.yml.
      plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
      player.getMessages().forEach(System.out::println);
      player.getMessages().clear();
      System.out.println(player);
    }
    plugin.onDisable();
  }
}

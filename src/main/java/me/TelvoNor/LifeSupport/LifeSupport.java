/*
 * Gives players chat commands that heal them, fill their hunger, kill them, hand them an
 * instant-health potion, or switch a speed effect on or off, and each command replies with a chat
 * message from the config. On enable the bundled defaults are merged into the config and written
 * to disk, so every message key that the command handler reads is present in the file. onCommand
 * resolves the sender to a player and walks a chain of nested permission checks. At each level it
 * matches the typed label before falling through to the next permission.
 */
package me.TelvoNor.LifeSupport;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class LifeSupport extends JavaPlugin
{
  public static Bukkit plugin;
  /**
   * Uses the server's shared "Minecraft" logger, so lines go to the main console log; the
   * "[LifeSupport]" prefix in each message marks them as this plugin's.
   */
  public final Logger logger = Logger.getLogger("Minecraft");
  
  public void onEnable()
  {
    this.logger.info("[LifeSupport] Enabled");
    // copyDefaults(true) fills any key missing from the loaded config with its default value, and
    // saveConfig then writes the merged result out, so a fresh install gets a config file holding
    // every message key.
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
  
  public void onDisable()
  {
    this.logger.info("[LifeSupport] Disabled");
    // Writes the in-memory config back to disk; nothing in this class changes the config, so the
    // file keeps what was loaded.
    saveConfig();
  }
  
  /**
   * Every path returns false, and Bukkit answers that by sending the sender the command's usage
   * text, even after a command has run.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Non-player senders such as the console become null, and the instanceof test below is false
    // for null, so they get no action.
    Player player = sender instanceof Player ? (Player)sender : null;
    // Each further command is only reachable when the player also holds the permissions checked before it.
    // Messages come from the config with "&x" colour codes translated to ChatColor values.
    if (player instanceof Player && player.hasPermission("ls.heal")) {
      // The label is matched as typed and case-insensitively, so "/HEAL" matches. A sender holding
      // ls.heal who types any other label moves on to the ls.feed check instead of stopping here.
      if (commandLabel.equalsIgnoreCase("heal"))
      {
        // 20 health points is 10 full hearts, the default maximum.
        player.setHealth(20);
        // If the key is missing from the config, getString returns null and the chained replaceAll
        // calls throw a NullPointerException. replaceAll treats each pattern as a regular
        // expression, but no "&x" pattern holds a special character, so each call replaces the
        // literal two-character code everywhere it appears.
        player.sendMessage(getConfig().getString("HealMessage")
          .replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("&1", ChatColor.DARK_BLUE.toString()).replaceAll("&2", ChatColor.DARK_GREEN.toString()).replaceAll("&3", ChatColor.DARK_AQUA.toString()).replaceAll("&4", ChatColor.DARK_RED.toString()).replaceAll("&5", ChatColor.DARK_PURPLE.toString()).replaceAll("&6", ChatColor.GOLD.toString()).replaceAll("&7", ChatColor.GRAY.toString()).replaceAll("&8", ChatColor.DARK_GRAY.toString()).replaceAll("&9", ChatColor.BLUE.toString()).replaceAll("&a", ChatColor.GREEN.toString()).replaceAll("&b", ChatColor.AQUA.toString()).replaceAll("&c", ChatColor.RED.toString()).replaceAll("&d", ChatColor.LIGHT_PURPLE.toString()).replaceAll("&e", ChatColor.YELLOW.toString()).replaceAll("&f", ChatColor.WHITE.toString()).replaceAll("&k", ChatColor.MAGIC.toString()).replaceAll("&l", ChatColor.BOLD.toString()).replaceAll("&m", ChatColor.STRIKETHROUGH.toString()).replaceAll("&n", ChatColor.UNDERLINE.toString()).replaceAll("&o", ChatColor.ITALIC.toString()).replaceAll("&r", ChatColor.RESET.toString()));
      }
      else if (player.hasPermission("ls.feed"))
      {
        if (commandLabel.equalsIgnoreCase("feed"))
        {
          // 20 is a full hunger bar; saturation is left as it was.
          player.setFoodLevel(20);
          player.sendMessage(getConfig().getString("FeedMessage")
            .replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("&1", ChatColor.DARK_BLUE.toString()).replaceAll("&2", ChatColor.DARK_GREEN.toString()).replaceAll("&3", ChatColor.DARK_AQUA.toString()).replaceAll("&4", ChatColor.DARK_RED.toString()).replaceAll("&5", ChatColor.DARK_PURPLE.toString()).replaceAll("&6", ChatColor.GOLD.toString()).replaceAll("&7", ChatColor.GRAY.toString()).replaceAll("&8", ChatColor.DARK_GRAY.toString()).replaceAll("&9", ChatColor.BLUE.toString()).replaceAll("&a", ChatColor.GREEN.toString()).replaceAll("&b", ChatColor.AQUA.toString()).replaceAll("&c", ChatColor.RED.toString()).replaceAll("&d", ChatColor.LIGHT_PURPLE.toString()).replaceAll("&e", ChatColor.YELLOW.toString()).replaceAll("&f", ChatColor.WHITE.toString()).replaceAll("&k", ChatColor.MAGIC.toString()).replaceAll("&l", ChatColor.BOLD.toString()).replaceAll("&m", ChatColor.STRIKETHROUGH.toString()).replaceAll("&n", ChatColor.UNDERLINE.toString()).replaceAll("&o", ChatColor.ITALIC.toString()).replaceAll("&r", ChatColor.RESET.toString()));
        }
        else if (player.hasPermission("ls.kill"))
        {
          // Reaching this needs ls.heal, ls.feed and ls.kill together; a player with ls.heal and
          // ls.kill but not ls.feed never gets here, even when typing "kill".
          if (commandLabel.equalsIgnoreCase("kill"))
          {
            // Health 0 kills the sender; the command takes no target, and args is never read.
            player.setHealth(0);
            player.sendMessage(getConfig().getString("KillMessage")
              .replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("&1", ChatColor.DARK_BLUE.toString()).replaceAll("&2", ChatColor.DARK_GREEN.toString()).replaceAll("&3", ChatColor.DARK_AQUA.toString()).replaceAll("&4", ChatColor.DARK_RED.toString()).replaceAll("&5", ChatColor.DARK_PURPLE.toString()).replaceAll("&6", ChatColor.GOLD.toString()).replaceAll("&7", ChatColor.GRAY.toString()).replaceAll("&8", ChatColor.DARK_GRAY.toString()).replaceAll("&9", ChatColor.BLUE.toString()).replaceAll("&a", ChatColor.GREEN.toString()).replaceAll("&b", ChatColor.AQUA.toString()).replaceAll("&c", ChatColor.RED.toString()).replaceAll("&d", ChatColor.LIGHT_PURPLE.toString()).replaceAll("&e", ChatColor.YELLOW.toString()).replaceAll("&f", ChatColor.WHITE.toString()).replaceAll("&k", ChatColor.MAGIC.toString()).replaceAll("&l", ChatColor.BOLD.toString()).replaceAll("&m", ChatColor.STRIKETHROUGH.toString()).replaceAll("&n", ChatColor.UNDERLINE.toString()).replaceAll("&o", ChatColor.ITALIC.toString()).replaceAll("&r", ChatColor.RESET.toString()));
          }
          else if (player.hasPermission("ls.hp"))
          {
            // Reaching this needs ls.heal, ls.feed and ls.kill as well as ls.hp.
            if (commandLabel.equalsIgnoreCase("healpotion"))
            {
              // Builds a level-one instant-health potion; toItemStack(1) turns it into a stack of
              // one.
              Potion hp = new Potion(PotionType.INSTANT_HEAL);
              // addItem returns whatever did not fit, and that result is not used, so with a full
              // inventory no potion is given while the message below is still sent.
              player.getInventory().addItem(hp.toItemStack(1));
              player.sendMessage(getConfig().getString("HealPotionMessage")
                .replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("&1", ChatColor.DARK_BLUE.toString()).replaceAll("&2", ChatColor.DARK_GREEN.toString()).replaceAll("&3", ChatColor.DARK_AQUA.toString()).replaceAll("&4", ChatColor.DARK_RED.toString()).replaceAll("&5", ChatColor.DARK_PURPLE.toString()).replaceAll("&6", ChatColor.GOLD.toString()).replaceAll("&7", ChatColor.GRAY.toString()).replaceAll("&8", ChatColor.DARK_GRAY.toString()).replaceAll("&9", ChatColor.BLUE.toString()).replaceAll("&a", ChatColor.GREEN.toString()).replaceAll("&b", ChatColor.AQUA.toString()).replaceAll("&c", ChatColor.RED.toString()).replaceAll("&d", ChatColor.LIGHT_PURPLE.toString()).replaceAll("&e", ChatColor.YELLOW.toString()).replaceAll("&f", ChatColor.WHITE.toString()).replaceAll("&k", ChatColor.MAGIC.toString()).replaceAll("&l", ChatColor.BOLD.toString()).replaceAll("&m", ChatColor.STRIKETHROUGH.toString()).replaceAll("&n", ChatColor.UNDERLINE.toString()).replaceAll("&o", ChatColor.ITALIC.toString()).replaceAll("&r", ChatColor.RESET.toString()));
            }
            else if (player.hasPermission("ls.son"))
            {
              if (commandLabel.equalsIgnoreCase("speedon"))
              {
                // Duration is in ticks: 9999 ticks at 20 per second is about 500 seconds, roughly
                // 8 minutes 20 seconds. Amplifier 1 is the second level, Speed II, because
                // amplifiers start at 0. Passing true forces it over any speed effect already
                // active.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999, 1), true);
                player.sendMessage(getConfig().getString("SpeedONMessage")
                  .replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("&1", ChatColor.DARK_BLUE.toString()).replaceAll("&2", ChatColor.DARK_GREEN.toString()).replaceAll("&3", ChatColor.DARK_AQUA.toString()).replaceAll("&4", ChatColor.DARK_RED.toString()).replaceAll("&5", ChatColor.DARK_PURPLE.toString()).replaceAll("&6", ChatColor.GOLD.toString()).replaceAll("&7", ChatColor.GRAY.toString()).replaceAll("&8", ChatColor.DARK_GRAY.toString()).replaceAll("&9", ChatColor.BLUE.toString()).replaceAll("&a", ChatColor.GREEN.toString()).replaceAll("&b", ChatColor.AQUA.toString()).replaceAll("&c", ChatColor.RED.toString()).replaceAll("&d", ChatColor.LIGHT_PURPLE.toString()).replaceAll("&e", ChatColor.YELLOW.toString()).replaceAll("&f", ChatColor.WHITE.toString()).replaceAll("&k", ChatColor.MAGIC.toString()).replaceAll("&l", ChatColor.BOLD.toString()).replaceAll("&m", ChatColor.STRIKETHROUGH.toString()).replaceAll("&n", ChatColor.UNDERLINE.toString()).replaceAll("&o", ChatColor.ITALIC.toString()).replaceAll("&r", ChatColor.RESET.toString()));
              }
              else if (player.hasPermission("ls.soff")) {
                // This is the deepest branch: it needs all six permissions from ls.heal through
                // ls.soff.
                if (commandLabel.equalsIgnoreCase("speedoff"))
                {
                  // Replaces the speed effect with one of zero duration
                  player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0, 1), true);
                  player.sendMessage(getConfig().getString("SpeedOFFMessage")
                    .replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("&1", ChatColor.DARK_BLUE.toString()).replaceAll("&2", ChatColor.DARK_GREEN.toString()).replaceAll("&3", ChatColor.DARK_AQUA.toString()).replaceAll("&4", ChatColor.DARK_RED.toString()).replaceAll("&5", ChatColor.DARK_PURPLE.toString()).replaceAll("&6", ChatColor.GOLD.toString()).replaceAll("&7", ChatColor.GRAY.toString()).replaceAll("&8", ChatColor.DARK_GRAY.toString()).replaceAll("&9", ChatColor.BLUE.toString()).replaceAll("&a", ChatColor.GREEN.toString()).replaceAll("&b", ChatColor.AQUA.toString()).replaceAll("&c", ChatColor.RED.toString()).replaceAll("&d", ChatColor.LIGHT_PURPLE.toString()).replaceAll("&e", ChatColor.YELLOW.toString()).replaceAll("&f", ChatColor.WHITE.toString()).replaceAll("&k", ChatColor.MAGIC.toString()).replaceAll("&l", ChatColor.BOLD.toString()).replaceAll("&m", ChatColor.STRIKETHROUGH.toString()).replaceAll("&n", ChatColor.UNDERLINE.toString()).replaceAll("&o", ChatColor.ITALIC.toString()).replaceAll("&r", ChatColor.RESET.toString()));
                }
              }
            }
          }
        }
      }
    }
    return false;
  }
}

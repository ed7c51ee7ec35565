/*
 * Tests the LifeSupport plugin's command handling against the stub Bukkit classes. Each test
 * enables a fresh plugin in a temporary plugins folder through StandInServer. It then sends one or
 * more command labels from a stub Player holding chosen permissions. Finally it checks the
 * player's health, food, inventory, potion effects and received messages, or the config.yml the
 * plugin writes.
 */
package me.TelvoNor.LifeSupport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

public class LifeSupportTest
{
  /**
   * Holding all six lets every command run; the permission test drops entries from this list to
   * show that one missing earlier entry blocks a later command.
   */
  private static final String[] ALL = { "ls.heal", "ls.feed", "ls.kill", "ls.hp", "ls.son", "ls.soff" };

  /**
   * JUnit gives each test a new empty directory, so every enable starts without config.yml unless
   * the test writes one first.
   */
  @TempDir
  Path folder;

  private LifeSupport enable() throws Exception
  {
    // StandInServer builds the class named by plugin.yml's main entry, sets its data folder to a
    // subfolder of this one named from plugin.yml, and calls onEnable; the cast holds only if main
    // names LifeSupport.
    return (LifeSupport) StandInServer.enable(folder.toFile());
  }

  private static void send(LifeSupport plugin, CommandSender sender, String label)
  {
    // Every command, even one that works, must make onCommand return false; a bare Command and no
    // arguments are passed, so only the label and sender vary between tests.
    assertFalse(plugin.onCommand(sender, new Command(), label, new String[0]));
  }

  private Map<String, Object> savedConfig() throws Exception
  {
    // Reads the file the plugin saved under its data folder, which the tests expect to be named
    // LifeSupport.
    return new Yaml().load(Files.readString(folder.resolve("LifeSupport/config.yml")));
  }

  @Test
  public void healRestoresHealth() throws Exception
  {
    Player player = new Player(ALL);
    // The stub Player starts at 20 health, so lowering it to 3 makes the restore visible.
    player.setHealth(3);
    send(enable(), player, "heal");
    assertEquals(20, player.getHealth());
    // The section sign is the colour-code prefix that the stub ChatColor produces, so this is the
    // green code followed by the text.
    assertEquals(List.of("\u00a7aYou have been healed!"), player.getMessages());
  }

  @Test
  public void feedRestoresFoodLevel() throws Exception
  {
    Player player = new Player(ALL);
    player.setFoodLevel(3);
    send(enable(), player, "feed");
    assertEquals(20, player.getFoodLevel());
    assertEquals(List.of("\u00a7aYou have been fed!"), player.getMessages());
  }

  @Test
  public void killEmptiesHealth() throws Exception
  {
    Player player = new Player(ALL);
    send(enable(), player, "kill");
    assertEquals(0, player.getHealth());
    assertEquals(List.of("\u00a7cYou have been killed!"), player.getMessages());
  }

  @Test
  public void healpotionGivesOnePotion() throws Exception
  {
    Player player = new Player(ALL);
    send(enable(), player, "healpotion");
    // PlayerInventory is a list of ItemStacks, so its text shows exactly one stack holding one
    // INSTANT_HEAL potion.
    assertEquals("[1 x INSTANT_HEAL potion]", player.getInventory().toString());
    assertEquals(List.of("\u00a7dYou have been given a heal potion!"), player.getMessages());
  }

  @Test
  public void speedonThenSpeedoffReplacesSpeed() throws Exception
  {
    LifeSupport plugin = enable();
    Player player = new Player(ALL);
    send(plugin, player, "speedon");
    assertEquals("SPEED for 9999 ticks, amplifier 1", player.getPotionEffect(PotionEffectType.SPEED).toString());
    send(plugin, player, "speedoff");
    // The effect is still present with 0 ticks; the stub only replaces an existing effect when
    // force is true, so this shows speedoff forces the replacement.
    assertEquals("SPEED for 0 ticks, amplifier 1", player.getPotionEffect(PotionEffectType.SPEED).toString());
    assertEquals(List.of("\u00a7bSpeed is on!", "\u00a7bSpeed is off!"), player.getMessages());
  }

  @Test
  public void laterCommandsNeedEveryEarlierPermission() throws Exception
  {
    LifeSupport plugin = enable();
    Player feeder = new Player("ls.feed");
    feeder.setFoodLevel(3);
    send(plugin, feeder, "feed");
    // The feeder holds ls.feed but not ls.heal, and food stays at 3, so feed also needs ls.heal.
    assertEquals(3, feeder.getFoodLevel());
    // This player holds every permission but ls.son, so speedoff failing here shows it also needs
    // ls.son.
    Player noSpeedOn = new Player("ls.heal", "ls.feed", "ls.kill", "ls.hp", "ls.soff");
    send(plugin, noSpeedOn, "speedoff");
    // Null means no SPEED effect was added at all, not even a zero-length one.
    assertEquals(null, noSpeedOn.getPotionEffect(PotionEffectType.SPEED));
    assertEquals(List.of(), feeder.getMessages());
    assertEquals(List.of(), noSpeedOn.getMessages());
  }

  @Test
  public void labelIgnoresCase() throws Exception
  {
    Player player = new Player(ALL);
    player.setHealth(3);
    send(enable(), player, "HEAL");
    assertEquals(20, player.getHealth());
  }

  @Test
  public void consoleGetsNothing() throws Exception
  {
    // The lambda sender fails the test on any message, and since it is no Player, the command must
    // send nothing and still return false.
    send(enable(), message -> fail(message), "heal");
  }

  @Test
  public void enableKeepsEditedMessageAndAddsMissingOnes() throws Exception
  {
    // Uses every code the stub ChatColor knows, so each ampersand must be turned into a section
    // sign.
    String edited = "&0&1&2&3&4&5&6&7&8&9&a&b&c&d&e&f&k&l&m&n&o&rHealed";
    Files.createDirectories(folder.resolve("LifeSupport"));
    // Only HealMessage is written, so every other message must come from the defaults in the
    // plugin jar.
    Files.writeString(folder.resolve("LifeSupport/config.yml"), "HealMessage: '" + edited + "'\n");
    Player player = new Player(ALL);
    send(enable(), player, "heal");
    assertEquals(List.of(edited.replace('&', '\u00a7')), player.getMessages());
    Map<String, Object> saved = savedConfig();
    assertEquals(edited, saved.get("HealMessage"));
    assertEquals("&bSpeed is off!", saved.get("SpeedOFFMessage"));
    // Six keys means the edited HealMessage plus the remaining defaults, with nothing dropped or
    // duplicated.
    assertEquals(6, saved.size());
  }

  @Test
  public void disableSavesConfig() throws Exception
  {
    LifeSupport plugin = enable();
    // Deleting the file written at enable shows onDisable writes it again, defaults included.
    Files.delete(folder.resolve("LifeSupport/config.yml"));
    plugin.onDisable();
    assertEquals("&aYou have been fed!", savedConfig().get("FeedMessage"));
  }
}

// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender
{
  private final List<String> permissions;
  private final List<String> messages = new ArrayList<>();
  private final PlayerInventory inventory = new PlayerInventory();
  private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
  private int health = 20;
  private int foodLevel = 20;

  public Player(String... permissions)
  {
    this.permissions = List.of(permissions);
  }

  /**
   * Only the exact strings given to the constructor count, with no operator or default grants as
   * Bukkit applies.
   */
  public boolean hasPermission(String permission)
  {
    return permissions.contains(permission);
  }

  public void sendMessage(String message)
  {
    messages.add(message);
  }

  public List<String> getMessages()
  {
    return messages;
  }

  /**
   * Accepts any int, where Bukkit uses a double and rejects values outside zero to the maximum
   * health.
   */
  public void setHealth(int health)
  {
    this.health = health;
  }

  public int getHealth()
  {
    return health;
  }

  public void setFoodLevel(int foodLevel)
  {
    this.foodLevel = foodLevel;
  }

  public int getFoodLevel()
  {
    return foodLevel;
  }

  public PlayerInventory getInventory()
  {
    return inventory;
  }

  public void addPotionEffect(PotionEffect effect, boolean force)
  {
    if (force || !effects.containsKey(effect.getType())) {
      effects.put(effect.getType(), effect);
    }
  }

  public PotionEffect getPotionEffect(PotionEffectType type)
  {
    return effects.get(type);
  }

  public String toString()
  {
    return "health " + health + ", food level " + foodLevel + ", items " + inventory + ", effects " + effects.values();
  }
}

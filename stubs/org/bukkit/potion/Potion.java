// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

import org.bukkit.inventory.ItemStack;

public class Potion
{
  private final PotionType type;

  public Potion(PotionType type)
  {
    this.type = type;
  }

  public ItemStack toItemStack(int amount)
  {
    return new ItemStack(type + " potion", amount);
  }
}

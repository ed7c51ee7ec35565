// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

public class ItemStack
{
  private final String type;
  private final int amount;

  public ItemStack(String type, int amount)
  {
    this.type = type;
    this.amount = amount;
  }

  public String toString()
  {
    return amount + " x " + type;
  }
}

// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;

public class PlayerInventory extends ArrayList<ItemStack>
{
  /**
   * Appends without stacking; Bukkit merges into matching stacks and returns leftovers.
   */
  public void addItem(ItemStack... items)
  {
    addAll(Arrays.asList(items));
  }
}

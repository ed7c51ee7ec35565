// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

public enum PotionType
{
  INSTANT_HEAL
}

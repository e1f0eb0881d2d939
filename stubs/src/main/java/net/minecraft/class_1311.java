// Stand-in for Minecraft: entity/SpawnGroup.
package net.minecraft;

/**
 * Minecraft's enum has more groups than these two.
 */
public enum class_1311 { field_17715, CREATURE }

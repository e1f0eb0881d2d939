// Stand-in for Minecraft: command/CommandRegistryAccess.
package net.minecraft;

public interface class_7157 extends class_7225.class_7874 {}

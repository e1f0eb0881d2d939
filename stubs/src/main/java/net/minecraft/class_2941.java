// Stand-in for Minecraft: entity/data/TrackedDataHandler.
package net.minecraft;

public class class_2941<T> {}

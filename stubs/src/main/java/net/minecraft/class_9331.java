// Stand-in for Minecraft: component/ComponentType.
package net.minecraft;

public class class_9331<T> {}

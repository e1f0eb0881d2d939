// Stand-in for Minecraft: scoreboard/ServerScoreboard.
package net.minecraft;

public class class_2995 extends class_269 {}

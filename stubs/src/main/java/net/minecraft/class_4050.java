// Stand-in for Minecraft: entity/EntityPose.
package net.minecraft;

public enum class_4050 { STANDING }

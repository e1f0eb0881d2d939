// Stand-in for Minecraft: entity/damage/DamageSource.
package net.minecraft;

public class class_1282 {}

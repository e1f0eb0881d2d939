// Stand-in for Minecraft: util/math/MathHelper.
package net.minecraft;

public class class_3532 {
    public static int method_15357(double d) { return (int) Math.floor(d); }
    public static float method_15363(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
}

// Stand-in for Minecraft: util/math/Vec3d.
package net.minecraft;

/**
 * No toString here, so this prints the default object text, unlike Minecraft's (x, y, z).
 */
public class class_243 implements class_2374 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public static class_243 method_24953(class_2382 v) { return new class_243(v.x + 0.5, v.y + 0.5, v.z + 0.5); }
    public static class_243 method_24954(class_2382 v) { return new class_243(v.x, v.y, v.z); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }
    public double method_1022(class_243 o) { class_243 d = method_1020(o); return Math.sqrt(d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350); }
    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }
}

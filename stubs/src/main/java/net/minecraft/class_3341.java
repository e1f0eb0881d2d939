// Stand-in for Minecraft: util/math/BlockBox.
package net.minecraft;

public class class_3341 {
    private final class_2382 min, max;

    private class_3341(class_2382 a, class_2382 b) {
        min = new class_2382(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z));
        max = new class_2382(Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
    }
    public static class_3341 method_34390(class_2382 a, class_2382 b) { return new class_3341(a, b); }
    public boolean method_14662(class_2382 v) { return v.x >= min.x && v.x <= max.x && v.y >= min.y && v.y <= max.y && v.z >= min.z && v.z <= max.z; }
}

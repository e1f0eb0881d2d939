// Stand-in for Minecraft: util/math/BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    /**
     * Always copies; Minecraft returns this for an immutable position.
     */
    public class_2338 method_10062() { return new class_2338(x, y, z); }
    public class_2339 method_25503() { return new class_2339(x, y, z); }
    public class_2338 method_10093(class_2350 d) { return new class_2338(x + d.dx, y + d.dy, z + d.dz); }
    public static class_2338 method_49638(class_2374 p) { return new class_2338(class_3532.method_15357(p.method_10216()), class_3532.method_15357(p.method_10214()), class_3532.method_15357(p.method_10215())); }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) { super(x, y, z); }
        public class_2339 method_10098(class_2350 d) { x += d.dx; y += d.dy; z += d.dz; return this; }
    }
}

// Stand-in for Minecraft: client/util/InputUtil.
package net.minecraft;

public class class_3675 {
    /**
     * Reads held keys, not GLFW.
     */
    public static boolean method_15987(long window, int key) { return class_310.method_1551().heldKeys.contains(key); }

    public enum class_307 { field_1668, SCANCODE, MOUSE }
}

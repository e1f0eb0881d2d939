// Stand-in for Minecraft: nbt/NbtSizeTracker.
package net.minecraft;

public class class_2505 {
    /**
     * Tracks nothing in this stub, unlike Minecraft, whose tracker still counts bytes and nesting
     * depth.
     */
    public static class_2505 method_53898() { return new class_2505(); }
}

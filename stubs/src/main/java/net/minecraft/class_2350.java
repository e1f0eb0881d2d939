// Stand-in for Minecraft: util/math/Direction.
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0), field_11036(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    @Override public String toString() { return this == field_11036 ? "up" : name().toLowerCase(); }
}

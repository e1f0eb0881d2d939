// Stand-in for Minecraft: client/Mouse.
package net.minecraft;

public class class_312 {
    private class_310 field_1779;

    class_312(class_310 client) { field_1779 = client; }
    /**
     * Ignores window, unlike Minecraft.
     */
    public void method_1598(long window, double horizontal, double vertical) {
        class_1661 inventory = field_1779.field_1724.method_31548();
        inventory.field_7545 = Math.floorMod(inventory.field_7545 - (int) Math.signum(vertical), 9);
    }
}

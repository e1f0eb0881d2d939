// Stand-in for Minecraft: entity/player/PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    final class_1799[] main = new class_1799[36];
    class_1799 offHand = class_1799.EMPTY;
    public int field_7545;

    class_1661() { Arrays.fill(main, class_1799.EMPTY); }
}

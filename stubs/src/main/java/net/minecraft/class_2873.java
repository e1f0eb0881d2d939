// Stand-in for Minecraft: network/packet/c2s/play/CreativeInventoryActionC2SPacket.
package net.minecraft;

public record class_2873(int slot, class_1799 stack) implements class_2596 {
    /**
     * Writes only hotbar slots 36 to 44; Minecraft accepts slots 1 to 45.
     */
    public void apply(class_3222 player) { if (player.creative && slot >= 36 && slot < 45) player.inventory.main[slot - 36] = stack; }
    @Override public String toString() { return "creative slot " + slot + ": " + stack; }
}

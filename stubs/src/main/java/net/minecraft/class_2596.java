// Stand-in for Minecraft: network/packet/Packet.
package net.minecraft;

public interface class_2596 {
    void apply(class_3222 player);
}

// Stand-in for Minecraft: client/world/ClientWorld (it sees the server world's blocks and entities).
package net.minecraft;

public class class_638 extends class_1937 {
    class_638(class_3218 world) { super(true, null, world.blocks, world.blockEntities, world.entities); }
}

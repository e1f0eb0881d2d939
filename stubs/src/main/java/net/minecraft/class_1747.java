// Stand-in for Minecraft: item/BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
    final class_2248 block;

    class_1747(class_2248 block) { this.block = block; }
}

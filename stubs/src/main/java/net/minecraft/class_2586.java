// Stand-in for Minecraft: block/entity/BlockEntity.
package net.minecraft;

public class class_2586 {
    final class_2338 pos;
    class_1937 world;

    class_2586(class_2338 pos) { this.pos = pos.method_10062(); }
    void readNbt(class_2487 nbt) {}
    void writeNbt(class_2487 nbt) {}
    public void method_5431() {}
    /**
     * Adds block id and x, y, z; Minecraft writes just the block entity's data.
     */
    public class_2487 method_38242(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.BLOCK.method_10221(world.method_8320(pos).method_26204()).toString());
        nbt.method_10569("x", pos.x);
        nbt.method_10569("y", pos.y);
        nbt.method_10569("z", pos.z);
        writeNbt(nbt);
        return nbt;
    }
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registries) {
        class_2586 be = state.method_26204().createBlockEntity(pos);
        if (be != null) be.readNbt(nbt);
        return be;
    }
}

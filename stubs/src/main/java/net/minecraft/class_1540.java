// Stand-in for Minecraft: entity/FallingBlockEntity.
package net.minecraft;

public class class_1540 extends class_1297 {
    private class_2680 state = class_2246.SAND.method_9564();

    public class_1540(class_1299<?> type, class_1937 world) { super(type, world); }
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(class_1299.FALLING_BLOCK, world);
        entity.state = state;
        entity.method_5859(pos.x + 0.5, pos.y, pos.z + 0.5);
        // The source block stays, unlike Minecraft, which replaces it with its fluid state.
        world.method_8649(entity);
        return entity;
    }
    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5652(class_2487 nbt) { nbt.method_10566("BlockState", class_2512.method_10686(state)); }
    protected void method_5749(class_2487 nbt) { if (nbt.method_10545("BlockState")) state = class_2512.method_10681(class_7923.BLOCK, nbt.method_10562("BlockState")); }
}

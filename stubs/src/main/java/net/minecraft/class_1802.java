// Stand-in for Minecraft: item/Items (every block but air also gets its block item).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792());
    public static final class_1792 field_8448 = register("name_tag", new class_1792());
    public static final class_1792 STICK = register("stick", new class_1792());

    static {
        class_2248 air = class_2246.field_10124;
        for (class_2248 block : class_7923.BLOCK) if (block != air) register(class_7923.BLOCK.method_10221(block).method_12832(), new class_1747(block));
    }

    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), item); }
}

// Stand-in for Minecraft: entity/decoration/DisplayEntity.
package net.minecraft;

/**
 * Lacks the transformation, interpolation and other display data Minecraft's display entities
 * keep.
 */
public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 world) { super(type, world); }

    public static class class_8115 extends class_8113 {
        private static final class_2940<class_2680> field_42416 = class_2945.method_12791(class_8115.class, class_2943.BLOCK_STATE);

        public class_8115(class_1299<?> type, class_1937 world) { super(type, world); }
        protected void method_5693(class_2945.class_9222 builder) { builder.method_56912(field_42416, class_2246.field_10124.method_9564()); }
        private void method_48883(class_2680 state) { field_6011.method_12778(field_42416, state); }
        protected void method_5652(class_2487 nbt) { nbt.method_10566("block_state", class_2512.method_10686(field_6011.method_12789(field_42416))); }
        protected void method_5749(class_2487 nbt) { if (nbt.method_10545("block_state")) method_48883(class_2512.method_10681(class_7923.BLOCK, nbt.method_10562("block_state"))); }
    }
}

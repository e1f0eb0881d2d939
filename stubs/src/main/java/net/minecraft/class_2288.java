// Stand-in for Minecraft: block/CommandBlock.
package net.minecraft;

public class class_2288 extends class_2248 {
    public static final class_2753 field_10791 = new class_2753("facing");
    public static final class_2746 CONDITIONAL = new class_2746("conditional");
    final class_2593.class_2594 type;

    public class_2288(class_2593.class_2594 type) { super(field_10791, CONDITIONAL); this.type = type; }

    @Override class_2586 createBlockEntity(class_2338 pos) { return new class_2593(pos); }

    @Override void scheduledTick(class_2680 state, class_3218 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_2593 be)) return;
        if (be.conditionMet) {
            be.method_11040().method_8301(world);
            method_9779(world, pos, state.method_11654(field_10791));
        } else if (be.method_11046()) {
            be.method_11040().method_8298(0);
        }
    }

    private static void method_9779(class_1937 world, class_2338 pos, class_2350 facing) {
        class_2338.class_2339 at = pos.method_25503();
        // Stops quietly when the chain limit runs out; Minecraft also logs a warning then.
        for (int i = world.method_8450().method_8356(class_1928.field_19408); i > 0; i--) {
            class_2680 state = world.method_8320(at.method_10098(facing));
            if (!state.method_27852(class_2246.field_10395) || !(world.method_8321(at) instanceof class_2593 be)) return;
            if ((be.method_11043() || be.method_11042()) && be.method_11045() && !be.method_11040().method_8301(world)) return;
            facing = state.method_11654(field_10791);
        }
    }
}

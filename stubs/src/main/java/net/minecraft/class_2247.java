// Stand-in for Minecraft: command/argument/BlockStateArgument.
package net.minecraft;

public class class_2247 {
    private final class_2680 state;
    private final class_2487 nbt;

    class_2247(class_2680 state, class_2487 nbt) { this.state = state; this.nbt = nbt; }
    public class_2680 method_9494() { return state; }
    boolean place(class_1937 world, class_2338 pos) {
        // Uses fixed flags 2; Minecraft passes flags in.
        boolean changed = world.method_8652(pos, state, 2);
        class_2586 be = world.method_8321(pos);
        if (nbt != null && be != null) be.readNbt(be.method_38242(class_7923.ACCESS).method_10543(nbt));
        return changed || nbt != null;
    }
}

// Stand-in for Minecraft: block/Block.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 {
    private final class_2680 defaultState;
    final class_2769<?>[] properties;

    public class_2248(class_2769<?>... properties) {
        this.properties = properties;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.values.get(0));
        defaultState = new class_2680(this, values);
    }
    public class_2680 method_9564() { return defaultState; }
    class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    void scheduledTick(class_2680 state, class_3218 world, class_2338 pos) {}
    boolean emitsPower(class_2680 state) { return false; }
    class_2586 createBlockEntity(class_2338 pos) { return null; }
    /**
     * Gives the bare id; Minecraft's Block.toString wraps it as Block{id}.
     */
    @Override public String toString() { return class_7923.BLOCK.method_10221(this).toString(); }
}

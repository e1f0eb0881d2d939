// Stand-in for Minecraft: server/world/ServerWorld.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) { super(false, server, new HashMap<>(), new HashMap<>(), new ArrayList<>()); }

    /**
     * Runs only time, scheduled block ticks and entities, unlike Minecraft's fuller tick.
     */
    public void tick() {
        time++;
        List<Object[]> due = scheduled.stream().filter(t -> (long) t[2] <= time).toList();
        scheduled.removeAll(due);
        for (Object[] t : due) {
            class_2680 state = method_8320((class_2338) t[0]);
            if (state.method_26204() == t[1]) state.method_26204().scheduledTick(state, this, (class_2338) t[0]);
        }
        new ArrayList<>(entities).forEach(class_1297::method_5773);
    }
}

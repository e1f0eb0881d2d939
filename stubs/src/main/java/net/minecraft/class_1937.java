// Stand-in for Minecraft: world/World (a superflat world: bedrock at -64, dirt, grass_block at -61, air above).
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    final MinecraftServer server;
    final Map<class_2338, class_2680> blocks;
    final Map<class_2338, class_2586> blockEntities;
    final List<class_1297> entities;
    final List<Object[]> scheduled = new ArrayList<>();
    final class_1928 rules = new class_1928();
    long time;

    class_1937(boolean isClient, MinecraftServer server, Map<class_2338, class_2680> blocks, Map<class_2338, class_2586> blockEntities, List<class_1297> entities) {
        field_9236 = isClient;
        this.server = server;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
        this.entities = entities;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        class_2248 block = pos.y == -64 ? class_2246.BEDROCK : pos.y == -63 || pos.y == -62 ? class_2246.DIRT : pos.y == -61 ? class_2246.GRASS_BLOCK : class_2246.field_10124;
        return block.method_9564();
    }
    /**
     * flags are ignored and no height limit is checked; Minecraft uses flags to choose neighbour
     * and client updates and refuses positions outside the world's height.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        blocks.put(pos.method_10062(), state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            class_2586 be = state.method_26204().createBlockEntity(pos);
            if (be != null) method_8438(be);
        }
        return true;
    }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public void method_8438(class_2586 be) { be.world = this; blockEntities.put(be.pos, be); }
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}
    /**
     * Empty here, so neighbours get no update, unlike Minecraft.
     */
    public void method_8455(class_2338 pos, class_2248 block) {}
    public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduled.add(new Object[] {pos.method_10062(), block, time + Math.max(delay, 1)}); }
    /**
     * Power passed through solid blocks is not counted here, unlike Minecraft.
     */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 d : class_2350.values()) {
            class_2680 s = method_8320(pos.method_10093(d));
            if (s.method_26204().emitsPower(s)) return true;
        }
        return false;
    }
    public boolean method_8649(class_1297 entity) { return !entities.contains(entity) && entities.add(entity); }
    public MinecraftServer method_8503() { return server; }
    public class_269 method_8428() { return server.method_3845(); }
    public class_1928 method_8450() { return rules; }
    public long method_8510() { return time; }
    public class_5455 method_30349() { return class_7923.ACCESS; }
}

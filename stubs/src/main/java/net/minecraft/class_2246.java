// Stand-in for Minecraft: block/Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2746 POWERED = new class_2746("powered");
    public static final class_2248 field_10124 = register("air", new class_2248());
    public static final class_2248 STONE = register("stone", new class_2248());
    public static final class_2248 DIRT = register("dirt", new class_2248());
    public static final class_2248 GRASS_BLOCK = register("grass_block", new class_2248());
    public static final class_2248 BEDROCK = register("bedrock", new class_2248());
    public static final class_2248 GLASS = register("glass", new class_2248());
    public static final class_2248 SAND = register("sand", new class_2248());
    public static final class_2248 OAK_PLANKS = register("oak_planks", new class_2248());
    public static final class_2248 REDSTONE_BLOCK = register("redstone_block", new class_2248() {
        @Override boolean emitsPower(class_2680 state) { return true; }
    });
    /**
     * This lever only flips its powered property; Minecraft's lever also plays a sound and updates
     * neighboring blocks.
     */
    public static final class_2248 LEVER = register("lever", new class_2248(POWERED) {
        @Override class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            world.method_8652(pos, state.method_11657(POWERED, !state.method_11654(POWERED)), 3);
            return class_1269.SUCCESS;
        }
        @Override boolean emitsPower(class_2680 state) { return state.method_11654(POWERED); }
    });
    public static final class_2248 COMMAND_BLOCK = register("command_block", new class_2288(class_2593.class_2594.REDSTONE));
    public static final class_2248 field_10395 = register("chain_command_block", new class_2288(class_2593.class_2594.field_11922));

    private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.BLOCK, class_2960.method_60654(id), block); }
}

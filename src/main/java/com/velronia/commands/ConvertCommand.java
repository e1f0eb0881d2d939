/*
 * Registers a command, restricted to permission level 2, that turns every non-air block in a box
 * into an entity, either a falling block or a block display, and then sets each source position to
 * air. Both helpers walk the box the same way: they read each state, build the entity from it,
 * optionally merge user NBT over the entity's own data and clear the block. Each helper sends one
 * fixed success message and returns 1. The four executes lambdas only choose the helper and
 * whether NBT is passed, and they wrap any exception in an unchecked one.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1299;
import net.minecraft.class_1540;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2179;
import net.minecraft.class_2246;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8113;

public class ConvertCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("convert")
                .requires(source -> source.method_9259(2)) // ops level 2+
                .then(
                    class_2170.method_9244("from", class_2262.method_9698())
                        .then(
                            class_2170.method_9244("to", class_2262.method_9698())
                                .then(
                                    class_2170.method_9247("falling_block")
                                        .executes(ctx -> {
                                            // The helpers declare throws Exception, which the
                                            // command lambda cannot pass on directly, so every
                                            // failure is rethrown wrapped in a RuntimeException.
                                            try {
                                                // A null compound tells the helper to skip the NBT
                                                // merge.
                                                return executeFallingBlock(ctx, null);
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                        })
                                        .then(
                                            class_2170.method_9244("nbt", class_2179.method_9284())
                                                .executes(ctx -> {
                                                    try {
                                                        return executeFallingBlock(ctx, class_2179.method_9285(ctx, "nbt"));
                                                    } catch (Exception e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                })
                                        )
                                )
                                .then(
                                    class_2170.method_9247("block_display")
                                        .executes(ctx -> {
                                            try {
                                                return executeBlockDisplay(ctx, null);
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                        })
                                        .then(
                                            class_2170.method_9244("nbt", class_2179.method_9284())
                                                .executes(ctx -> {
                                                    try {
                                                        return executeBlockDisplay(ctx, class_2179.method_9285(ctx, "nbt"));
                                                    } catch (Exception e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                })
                                        )
                                )
                        )
                )
        );
    }

    private static int executeFallingBlock(CommandContext<class_2168> ctx, class_2487 nbt) throws Exception {
        class_2338 from = class_2262.method_9696(ctx, "from");
        class_2338 to = class_2262.method_9696(ctx, "to");
        class_3218 world = ctx.getSource().method_9225();

        // Bounds are recomputed with min and max on every check, so either corner order works. The
        // range is inclusive: x given as 5 and 3 runs 3, 4 and 5.
        for (int x = Math.min(from.method_10263(), to.method_10263()); x <= Math.max(from.method_10263(), to.method_10263()); x++) {
            for (int y = Math.min(from.method_10264(), to.method_10264()); y <= Math.max(from.method_10264(), to.method_10264()); y++) {
                for (int z = Math.min(from.method_10260(), to.method_10260()); z <= Math.max(from.method_10260(), to.method_10260()); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(pos);

                    if (!state.method_26215()) { // ignore air
                        // The falling entity is produced by this factory call from the position
                        // and state; no separate add call follows in this helper.
                        class_1540 falling = class_1540.method_40005(world, pos, state);

                        if (nbt != null) {
                            // Merging into the entity's own serialized data means user keys
                            // override matching keys while every other key keeps its current
                            // value, and the result is read back into the same entity. Example:
                            // user NBT {Time:1} changes only that key.
                            class_2487 combined = new class_2487();
                            falling.method_5647(combined);
                            combined.method_10543(nbt); // merge user nbt
                            falling.method_5651(combined); // apply
                        }

                        // remove original block
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }

        // The message is the same whatever the box held, even if every position was air.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Converted to falling blocks."), true);
        return 1;
    }

    /**
     * Walks the box the same way as the falling-block helper. Here, though, the entity is created
     * directly and given the block state through the accessor interface. It is then positioned,
     * optionally merged with user NBT and added to the world explicitly.
     */
    private static int executeBlockDisplay(CommandContext<class_2168> ctx, class_2487 nbt) throws Exception {
        class_2338 from = class_2262.method_9696(ctx, "from");
        class_2338 to = class_2262.method_9696(ctx, "to");
        class_3218 world = ctx.getSource().method_9225();

        for (int x = Math.min(from.method_10263(), to.method_10263()); x <= Math.max(from.method_10263(), to.method_10263()); x++) {
            for (int y = Math.min(from.method_10264(), to.method_10264()); y <= Math.max(from.method_10264(), to.method_10264()); y++) {
                for (int z = Math.min(from.method_10260(), to.method_10260()); z <= Math.max(from.method_10260(), to.method_10260()); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Each display sits at the block's minimum corner, not its center: block
                    // (3,64,-2) gives position (3.0, 64.0, -2.0).
                    class_2680 state = world.method_8320(pos);

                    // For each non-air state a display entity is built, then its state is set by
                    // casting to the accessor, which only works if that interface is applied to
                    // the display class.
                    if (!state.method_26215()) { // ignore air
                        // create block display
                        class_8113.class_8115 display = new class_8113.class_8115(class_1299.field_42460, world);

                        // set its blockstate via mixin accessor
                        ((BlockDisplayEntityAccessor) display).velronia$setBlockState(state);

                        // set position
                        display.method_33574(class_243.method_24954(pos) );

                        // apply optional nbt from user
                        if (nbt != null) {
                            // The merge happens after positioning, so a Pos key in the user NBT
                            // overrides the corner position set above.
                            class_2487 combined = new class_2487();
                            display.method_5647(combined);
                            combined.method_10543(nbt); // merge user nbt
                            display.method_5651(combined); // apply
                        }

                        // The entity is added after the merge so it enters the world with its
                        // final data, and the block is cleared only after that.
                        world.method_8649(display);

                        // remove original block
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }

        // Returns 1 however many blocks were converted.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Converted to block displays."), true);
        return 1;
    }
}

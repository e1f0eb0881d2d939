/*
 * Registers a command, restricted to permission level 2, that takes one block position and
 * triggers the block there as if it were used. A command-block entity at that position is driven
 * directly through its own state and a scheduled tick. Any other block goes through the block
 * state's interaction call, with a throwaway player as the actor.
 */
package com.velronia.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.util.UUID;

import net.minecraft.class_1269;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2593;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_8791;
import net.minecraft.server.MinecraftServer;

public class ActivateCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("activate")
                .requires(source -> source.method_9259(2)) // ops 2+
                .then(
                    class_2170.method_9244("pos", class_2262.method_9698())
                        .executes(ctx -> {
                            class_2338 pos = class_2262.method_9696(ctx, "pos");
                            class_2680 state = ctx.getSource().method_9225().method_8320(pos);
                            class_3218 world = ctx.getSource().method_9225();
                            MinecraftServer server = world.method_8503();
                            // A new random UUID is made on each run, so every run gets a new,
                            // unrelated actor identity.
                            class_3222 fakePlayer = new class_3222(server, world, new GameProfile(UUID.randomUUID(), "ACTIVATE"), class_8791.method_53821());

                            class_2586 blockEntity = world.method_8321(pos);
                            // This branch returns before the interaction path below, so the actor
                            // built above goes unused for these blocks.
                            if (blockEntity instanceof class_2593 commandBlock) {
                                commandBlock.method_11038(true);
                                commandBlock.method_11045();
                                world.method_39279(pos, state.method_26204(), 0);
                                return 1;
                            }

                            class_3965 hitResult = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
                            class_1269 result = state.method_55781(world, fakePlayer, hitResult);
                            // Yields 1 when the interaction reports success and 0 otherwise, so
                            // the command's result shows whether the block reacted.
                            return result.method_23665() ? 1 : 0;
                        })
                )
        );
    }
}

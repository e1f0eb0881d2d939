/*
 * Registers a "run" command that takes a block position, reads the block there and, when it is a
 * class_2288 whose lookup yields a class_2593, calls method_11045 on it, schedules a zero-delay
 * tick for it and reports success; any other position gets an error message.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2288;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2593;
import net.minecraft.class_2680;

public class RunCommand {

    /**
     * The permission check sits before the argument, so the executes handler only runs for sources
     * passing level 2 that supply a position.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("run")
                .requires(commandSource -> commandSource.method_9259(2)) // Requires op level 2
                .then(class_2170.method_9244("pos", class_2262.method_9698())
                        .executes(commandContext -> {
                            class_2338 pos = class_2262.method_9696(commandContext, "pos");
                            class_2680 blockState = commandContext.getSource().method_9225().method_8320(pos);

                            // The block type is checked first, so the lookup and cast below run
                            // only for this block class.
                            if (blockState.method_26204() instanceof class_2288) {
                                class_2593 commandBlock = (class_2593) commandContext.getSource().method_9225().method_8321(pos);
                                if (commandBlock != null) {
                                    // Activate the command block
                                    commandBlock.method_11045();

                                    // Schedule a tick for the command block
                                    commandContext.getSource().method_9225().method_39279(pos, blockState.method_26204(), 0);
                                    commandContext.getSource().method_9226(() -> class_2561.method_43470("Command block activated"), true);
                                    return 1;
                                }
                            }

                            // Reached when the block type differs or the lookup returns null;
                            // returning 0 instead of 1 marks the command as failed.
                            commandContext.getSource().method_9213(class_2561.method_43470("No command block found at specified position"));
                            return 0;
                        })
                )
        );
    }
}

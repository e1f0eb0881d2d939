package com.velronia.commands.wait;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

/**
 * "wait <ticks>" pauses a command block chain; CommandBlockMixin reads the "ticks" argument and
 * hands the rest of the chain to WaitManager. Run anywhere else it only succeeds.
 */
public class WaitCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // ticks has no bounds, so zero and negative waits parse; "wait" alone fails as an
        // incomplete command.
        dispatcher.register(class_2170.method_9247("wait")
                .then(class_2170.method_9244("ticks", IntegerArgumentType.integer())
                        .executes(context -> 1)));
    }
}

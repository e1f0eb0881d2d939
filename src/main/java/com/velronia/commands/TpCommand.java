package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Operator-only replacement for the game's "tp" and "teleport": targets go to a block position or
 * to an entity, and the one-argument forms move the executor.
 */
public class TpCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Both names get the same tree, so tp and teleport behave alike.
        for (String name : List.of("tp", "teleport")) {
            dispatcher.register(class_2170.method_9247(name)
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("location", class_2262.method_9698())
                            .executes(context -> teleport(List.of(context.getSource().method_9229()), center(class_2262.method_48299(context, "location")))))
                    .then(class_2170.method_9244("destination", class_2186.method_9309())
                            .executes(context -> teleport(List.of(context.getSource().method_9229()), class_2186.method_9313(context, "destination").method_19538())))
                    .then(class_2170.method_9244("targets", class_2186.method_9306())
                            .then(class_2170.method_9244("location", class_2262.method_9698())
                                    .executes(context -> teleport(class_2186.method_9317(context, "targets"), center(class_2262.method_48299(context, "location")))))
                            .then(class_2170.method_9244("destination", class_2186.method_9309())
                                    .executes(context -> teleport(class_2186.method_9317(context, "targets"), class_2186.method_9313(context, "destination").method_19538()))))
            );
        }
    }

    /**
     * A block position lands in the middle of the block column on its lower face, as rtp places
     * entities.
     */
    private static class_243 center(class_2338 pos) {
        // Block 90 -60 90 becomes 90.5 -60.0 90.5, which an ifat box of that single block still
        // holds.
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    /**
     * Every entity goes to the same point; an empty selection moves none and returns 0.
     */
    private static int teleport(Collection<? extends class_1297> entities, class_243 pos) {
        for (class_1297 entity : entities) {
            entity.method_5859(pos.field_1352, pos.field_1351, pos.field_1350);
        }

        // The result is the number of entities moved.
        return entities.size();
    }
}

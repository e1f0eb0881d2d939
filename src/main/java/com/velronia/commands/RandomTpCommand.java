/*
 * Registers an "rtp" command that turns two positions into an inclusive box and gives each
 * selected entity its own random block position inside that box through method_5859. All three
 * arguments are needed, because only the "to" node has an executor. The command's result is the
 * number of entities read from "targets".
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2262;
import net.minecraft.class_2338;

public class RandomTpCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Brigadier's requires hides and blocks this whole tree for any source whose
        // method_9259(2) check is false. No other permission check runs in the executor.
        dispatcher.register(class_2170.method_9247("rtp")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("targets", class_2186.method_9306())
                        .then(class_2170.method_9244("from", class_2262.method_9698())
                                .then(class_2170.method_9244("to", class_2262.method_9698())
                                        .executes(context -> {
                                            Collection<? extends class_1297> entities = class_2186.method_9317(context, "targets");
                                            class_2338 from = class_2262.method_48299(context, "from");
                                            class_2338 to = class_2262.method_48299(context, "to");

                                            // Taking the min and max on each axis makes the box
                                            // the same whichever corner is typed first: from
                                            // (10,64,-5) and to (2,70,3) gives X 2..10, Y 64..70
                                            // and Z -5..3.
                                            int minX = Math.min(from.method_10263(), to.method_10263());
                                            int minY = Math.min(from.method_10264(), to.method_10264());
                                            int minZ = Math.min(from.method_10260(), to.method_10260());
                                            int maxX = Math.max(from.method_10263(), to.method_10263());
                                            int maxY = Math.max(from.method_10264(), to.method_10264());
                                            int maxZ = Math.max(from.method_10260(), to.method_10260());
                                        
                                            // Each entity gets its own random block inside the box, centred on X/Z
                                            for (class_1297 entity : entities) {
                                                // Math.random() is in [0,1), so scaling by the
                                                // inclusive span (max - min + 1) and truncating
                                                // gives an offset from 0 to span-1. With X 2..10 the
                                                // span is 9 and randomX falls in 2..10. Equal
                                                // corners give a span of 1, so the result is always
                                                // that corner.
                                                int randomX = minX + (int) (Math.random() * (maxX - minX + 1));
                                                int randomY = minY + (int) (Math.random() * (maxY - minY + 1));
                                                int randomZ = minZ + (int) (Math.random() * (maxZ - minZ + 1));
                                                // Y gets no offset, so the height passed is the
                                                // block's lower face.
                                                entity.method_5859(randomX + 0.5, randomY, randomZ + 0.5);
                                            }

                                            // This is the size of the collection read at the
                                            // start, so the result is 0 when nothing was selected.
                                            return entities.size();
                                        })
                                )
                        )
                )
        );
    }
}

/*
 * Registers /distance with two branches, one taking two block positions and one taking two single
 * entities. Each branch reports "Distance: N" and returns N, where N is the distance cast to an
 * int. The block branch takes the square root of method_10262's value, while the entity branch
 * uses method_5739's value as it is.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class DistanceCommand 
{
    public static void register(CommandDispatcher<class_2168> dispatcher) 
    {
        dispatcher.register(class_2170.method_9247("distance").requires((source) -> source.method_9259(2))
            .then(class_2170.method_9247("block")
                .then(class_2170.method_9244("from", class_2262.method_9698())
                    .then(class_2170.method_9244("to", class_2262.method_9698())
                        .executes((commandContext) -> {
                            class_2338 from = class_2262.method_48299(commandContext, "from");
                            class_2338 to = class_2262.method_48299(commandContext, "to");

                            // The square root of method_10262's value is cast to int, which drops
                            // the fraction: a value of 25 gives 5, and a value of 3 gives about
                            // 1.73 and reports 1.
                            double distance = Math.sqrt(from.method_10262(to));
                            int intDistance = (int)distance;

                            commandContext.getSource().method_9226(() -> {
                                return class_2561.method_43470("Distance: " + intDistance);
                            }, false);

                            // Returns the truncated value, so a result below one gives 0.
                            return intDistance;
                        })
                    )
                )
            )
            .then(class_2170.method_9247("entity")
                .then(class_2170.method_9244("from", class_2186.method_9309())
                    .then(class_2170.method_9244("to", class_2186.method_9309())
                        .executes((commandContext) -> {
                            // method_9309 takes exactly one entity per argument, unlike the
                            // multi-entity selector used by other commands.
                            class_1297 from = class_2186.method_9313(commandContext, "from");
                            class_1297 to = class_2186.method_9313(commandContext, "to");

                            // Same truncation as the block branch, e.g. 7.9 reports and returns 7.
                            double distance = from.method_5739(to);
                            int intDistance = (int)distance;

                            commandContext.getSource().method_9226(() -> {
                                return class_2561.method_43470("Distance: " + intDistance);
                            }, false);

                            return intDistance;
                        })
                    )
                )
            )
        );
    }
}

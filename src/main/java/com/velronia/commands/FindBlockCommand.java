/*
 * Registers /findblock, which checks every position within a sphere of the given radius around the
 * source's origin for the given block and reports the nearest match. Both branches go through
 * execute. Without an axis it prints all three coordinates and returns 0. With "x", "y" or "z" it
 * prints and returns that one coordinate. Finding no match and naming an unknown axis both end the
 * command with a syntax exception carrying a fixed message.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2247;
import net.minecraft.class_2257;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class FindBlockCommand 
{
    /**
     * Thrown from execute when the scan finds no match, so the command fails with this message
     * instead of returning.
     */
    private static final SimpleCommandExceptionType NO_BLOCK_FOUND = new SimpleCommandExceptionType(class_2561.method_43470("No block found"));
    private static final SimpleCommandExceptionType INVALID_AXIS = new SimpleCommandExceptionType(class_2561.method_43470("Invalid axis"));

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess)
    {
        dispatcher.register(class_2170.method_9247("findblock").requires((source) -> source.method_9259(2))
            .then(class_2170.method_9244("block", class_2257.method_9653(registryAccess)) 
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer()).executes((context) -> {
                    class_2247 block = class_2257.method_9655(context, "block");
                    // radius has no lower bound: 0 checks only the origin itself, and a negative
                    // value leaves every loop empty and ends in NO_BLOCK_FOUND.
                    int radius = IntegerArgumentType.getInteger(context, "radius");

                    return execute(context, block, radius, null);
                })
                .then(class_2170.method_9244("axis", StringArgumentType.word()).executes((context) -> {
                    class_2247 block = class_2257.method_9655(context, "block");
                    int radius = IntegerArgumentType.getInteger(context, "radius");
                    // The axis is read as a free word and is only checked after the whole scan has
                    // run.
                    String axis = StringArgumentType.getString(context, "axis");

                    return execute(context, block, radius, axis);
                })))
            )
        );
    }

    private static int execute(CommandContext<class_2168> context, class_2247 block, int radius, String axis) throws CommandSyntaxException
    {
        // The origin block is computed once from method_9222, and all distances are measured from
        // its integer coordinates.
        class_2338 origin = class_2338.method_49638(context.getSource().method_9222());

        // Search cube surrounding the origin of the radius
		int minX = origin.method_10263() - radius;
		int maxX = origin.method_10263() + radius;
		int minY = origin.method_10264() - radius;
		int maxY = origin.method_10264() + radius;
		int minZ = origin.method_10260() - radius;
		int maxZ = origin.method_10260() + radius;

        class_2338 closestBlock = null;
        double closestDistance = Double.MAX_VALUE;

        // Walks a cube of side 2*radius+1 in x, then y, then z order; radius 10 means 21^3 = 9261
        // positions, and the sphere test below skips the corners.
        for (int x = minX; x <= maxX; x++)
        {
            for (int y = minY; y <= maxY; y++)
            {
                for (int z = minZ; z <= maxZ; z++)
                {
                    double dx = x - origin.method_10263();
				    double dy = y - origin.method_10264();
				    double dz = z - origin.method_10260();
				    // Straight-line distance from the origin; e.g. an offset of (3, 4, 0) gives
				    // 5.0, which is kept when the radius is 5 or more.
				    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    // Not in search sphere
				    if (distance > radius) continue;

                    class_2338 pos = new class_2338(x, y, z);

                    // The strict < keeps the first match on ties, which, given the loop order, is
                    // the one with the smallest x, then y, then z.
                    if (context.getSource().method_9225().method_8320(pos).method_27852(block.method_9494().method_26204()) && distance < closestDistance)
                    {
                        closestDistance = distance;
                        closestBlock = pos;
                    }
                }
            }   
        }

        if (closestBlock == null) throw NO_BLOCK_FOUND.create();

        if (axis == null)
        {
            // Copied into an effectively final local so the feedback lambda can capture it.
            class_2338 finalClosestBlock = closestBlock;
            context.getSource().method_9226(() -> {
                return class_2561.method_43470(String.format("Closest block: %d %d %d", 
                    finalClosestBlock.method_10263(), finalClosestBlock.method_10264(), finalClosestBlock.method_10260()
                ));
            }, false);

            // This branch returns 0, so the result value carries no coordinate.
            return 0;
        }

        int coord;
        // Matching is case-sensitive: "X" falls to default and throws INVALID_AXIS.
        switch (axis)
        {
            case "x":
                coord = closestBlock.method_10263();
                break;
            case "y":
                coord = closestBlock.method_10264();
                break;
            case "z":
                coord = closestBlock.method_10260();
                break;
            default:
                throw INVALID_AXIS.create();
        }

        // Effectively final copy for use in the lambda
        int output = coord;
        context.getSource().method_9226(() -> {
            return class_2561.method_43470(String.format("Closest %s: %d", axis, output));
        }, false);

        // Returns the chosen coordinate itself, which can be zero or negative.
        return coord;
    }
}

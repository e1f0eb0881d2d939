/*
 * Registers a "raycast" command with two branches that share executeRaycast. "block" reports one
 * coordinate of the block hit by the chosen player's ray. "ifblock" succeeds only when the hit
 * block matches a block argument. Each branch uses a distance of 5 unless an integer max_distance
 * of at least 1 follows. The branch name is passed as a string that picks the behaviour, and
 * failures are thrown as one of three shared exception types.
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
import net.minecraft.class_2186;
import net.minecraft.class_2247;
import net.minecraft.class_2257;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7157;

public class RaycastCommand {
    /**
     * Each exception type is built once and reused. create() makes a new CommandSyntaxException,
     * which Brigadier reports to the sender with this text.
     */
    private static final SimpleCommandExceptionType PLAYER_NOT_FOUND =
            new SimpleCommandExceptionType(class_2561.method_43470("Player not found"));
    private static final SimpleCommandExceptionType INVALID_AXIS =
            new SimpleCommandExceptionType(class_2561.method_43470("Invalid axis"));
    private static final SimpleCommandExceptionType BLOCK_NOT_FOUND =
            new SimpleCommandExceptionType(class_2561.method_43470("Block not found"));

    public static void register(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 commandRegistryAccess
    ) {
        // The registry access is needed only because the "ifblock" block argument type is built
        // from it here, at registration time.
        dispatcher.register(class_2170.method_9247("raycast")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                        .then(class_2170.method_9247("block")
                                .then(class_2170.method_9244("axis", StringArgumentType.word())
                                        .executes(context -> executeRaycast(context, "block", 5))
                                        .then(class_2170.method_9244("max_distance", IntegerArgumentType.integer(1))
                                                .executes(context -> {
                                                    int max_distance = IntegerArgumentType.getInteger(context, "max_distance");
                                                    return executeRaycast(context, "block", max_distance);
                                                })))
                        )
                        .then(class_2170.method_9247("ifblock")
                                .then(class_2170.method_9244("block", class_2257.method_9653(commandRegistryAccess))
                                        .executes(context -> executeRaycast(context, "ifblock", 5))
                                        .then(class_2170.method_9244("max_distance", IntegerArgumentType.integer(1))
                                                .executes(context -> {
                                                    int max_distance = IntegerArgumentType.getInteger(context, "max_distance");
                                                    return executeRaycast(context, "ifblock", max_distance);
                                                })))
                        )
                        
                )
        );
    }

    /**
     * type must be "block" or "ifblock"; any other string returns 0 with no message. For "block"
     * the result is the chosen coordinate, and for an "ifblock" match it is 1.
     */
    private static int executeRaycast(CommandContext<class_2168> context, String type, int max_distance) throws CommandSyntaxException {
        class_3222 player = class_2186.method_9315(context, "player");
        if (player == null) {
            throw PLAYER_NOT_FOUND.create();
        }

        // The hit is computed once, before the switch, from the player with the requested
        // distance, and both branches inspect it.
        class_239 hitResult = player.method_5745(max_distance, 0, false);

        switch (type) {
            case "block":
                // Any hit type other than field_1332, a miss included, throws here. That keeps the
                // cast to class_3965 below from failing.
                if (hitResult.method_17783() != class_239.class_240.field_1332) {
                    throw BLOCK_NOT_FOUND.create();
                }
            
                class_3965 blockHitResult = (class_3965) hitResult;
                class_2338 blockPos = blockHitResult.method_17777();
                // The axis is read only in this branch, because the "ifblock" path has no "axis"
                // argument and Brigadier throws when asked for one it lacks.
                String axisBlock = StringArgumentType.getString(context, "axis");
            
                int coord;
                // Each case sends feedback and stores the value. For a hit at (12, 64, -3) with
                // axis "z", it shows "Raycast Z: -3" and returns -3.
                switch (axisBlock) {
                    case "x":
                        context.getSource().method_9226(
                            () -> class_2561.method_43470("Raycast X: " + blockPos.method_10263()), false
                        );
                        coord = blockPos.method_10263();
                        break;
                    case "y":
                        context.getSource().method_9226(
                            () -> class_2561.method_43470("Raycast Y: " + blockPos.method_10264()), false
                        );
                        coord = blockPos.method_10264();
                        break;
                    case "z":
                        context.getSource().method_9226(
                            () -> class_2561.method_43470("Raycast Z: " + blockPos.method_10260()), false
                        );
                        coord = blockPos.method_10260();
                        break;
                    default:
                        throw INVALID_AXIS.create();
                }
                // A coordinate of 0 gives a result of 0, the same value the outer default case
                // returns.
                return coord;                
    
            case "ifblock":
                if (hitResult.method_17783() != class_239.class_240.field_1332) {
                    throw BLOCK_NOT_FOUND.create();
                }
            
                class_3965 ifBlockHit = (class_3965) hitResult;
                class_2338 ifBlockPos = ifBlockHit.method_17777();
                // The state is read again from the source's world at the hit position, not taken
                // from the hit result.
                class_2680 blockState = context.getSource().method_9225().method_8320(ifBlockPos);
                class_2247 blockStateArgument = class_2257.method_9655(context, "block");
            
                // The hit state is tested with method_27852 against method_26204 of the argument's
                // method_9494 value. A mismatch falls through to the same BLOCK_NOT_FOUND error
                // used for a miss, so the message doesn't tell the two cases apart.
                if (blockState.method_27852(blockStateArgument.method_9494().method_26204())) {
                    context.getSource().method_9226(
                        () -> class_2561.method_43470("Raycast matches block"), false
                    );
                    return 1;
                }
            
                throw BLOCK_NOT_FOUND.create();
    
            // Unreachable from the registered branches, which only pass "block" or "ifblock".
            default:
                return 0;
        }
    }
}

/*
 * Registers a client-side "rename" command that sets the typed text as a name on a stack and sends
 * it to the server for the selected hotbar slot. The stack is the held one, or a new
 * class_1802.field_8448 stack when the hand is empty. It needs a player who passes method_7337,
 * and it returns 1 only after sending the packet.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2873;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class RenameCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommandManager.literal("rename")
            .then(ClientCommandManager.argument("text", StringArgumentType.greedyString())
                .executes(context -> {
                    String text = StringArgumentType.getString(context, "text");
                    class_310 client = context.getSource().getClient();
                    class_746 player = client.field_1724;

                    // With no player there is nothing to rename, so the command returns 0 without
                    // a message.
                    if (player == null) {
                        return 0;
                    }

                    if (!player.method_7337()) {
                        context.getSource().sendError(class_2561.method_43470("You must be in creative"));
                        return 0;
                    }

                    class_1799 itemStack;

                    // An empty hand gets a new stack rather than a renamed empty one. Otherwise
                    // the held stack goes through method_7972 before the name is set on it.
                    if (player.method_6047().method_7960()) {
                        itemStack = new class_1799(class_1802.field_8448);
                    } else {
                        itemStack = player.method_6047().method_7972();
                    }

                    itemStack.method_57379(class_9334.field_49631, class_2561.method_43470(text));

                    // Hotbar slots start at index 36 in the player's inventory screen
                    client.method_1562().method_52787(new class_2873(36 + player.method_31548().field_7545, itemStack));

                    return 1;
                })
            )
        );
    }   
}

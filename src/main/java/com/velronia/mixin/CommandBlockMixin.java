/*
 * Walks a line of command blocks from a start position, running each block and following each
 * block's facing to the next. Parsing picks out two extra commands. A wait hands the position to
 * WaitManager and ends the walk. An activate runs the block at its target and then that block's
 * chain, by re-entering this same method through CommandBlockInvoker. The static depth and
 * executionCount are shared across that recursion: the outermost call resets the count, and every
 * nested activation draws from one MAX_EXECUTIONS cap.
 */
package com.velronia.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.text2speech.Narrator;
import com.velronia.commands.wait.WaitManager;
import com.velronia.commands.wait.WaitingChain;

import net.minecraft.class_1918;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2262;
import net.minecraft.class_2288;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2593;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

/**
 * Replaces the chain command block execution so that chained commands can
 * also use:
 * - wait <ticks>: hands the rest of the chain to the WaitManager
 * - activate <pos>: runs the command block at the given position and its chain
 */
@Mixin(class_2288.class)
public class CommandBlockMixin {
    /**
     * Nesting level of method_9779 calls currently on the stack, where 1 is the outermost call.
     * The finally block undoes each increment on every exit, including the early returns.
     */
    @Unique
    private static int depth = 0;

    /**
     * Counts activations since the outermost call began. With MAX_EXECUTIONS at 100, the check
     * passes for counts 0 to 99, so at most 100 activations run and the 101st returns.
     */
    @Unique
    private static int executionCount = 0;
    @Unique
    private static final int MAX_EXECUTIONS = 100;


    @Overwrite
    private static void method_9779(class_1937 world, class_2338 pos, class_2350 facing) {
        depth += 1;
        if (depth == 1) {
            executionCount = 0;
        }
        try {
            // The cursor moves before each read, so the first block checked is the neighbour of
            // pos in facing, never pos itself.
            class_2338.class_2339 mutable = pos.method_25503();
            class_1928 gameRules = world.method_8450();
            int i = gameRules.method_8356(class_1928.field_19408);

            // The game rule bounds how many blocks are visited. With a value of 3 at most three
            // are checked, and with 0 or less none are.
            while (i-- > 0) {
                mutable.method_10098(facing);

                class_2680 blockState = world.method_8320(mutable);
                class_2248 block = blockState.method_26204();
                // The walk ends at the first block that is not class_2246.field_10395, or whose
                // block entity is not a class_2593 in mode field_11922.
                if (!blockState.method_27852(class_2246.field_10395)) break;

                class_2586 blockEntity = world.method_8321(mutable);
                if (!(blockEntity instanceof class_2593) || ((class_2593) blockEntity).method_11039() != class_2593.class_2594.field_11922)
                    break;
                class_2593 commandBlockBlockEntity = (class_2593) blockEntity;

                if (commandBlockBlockEntity.method_11043() || commandBlockBlockEntity.method_11042()) {
                    class_1918 commandBlockExecutor = commandBlockBlockEntity.method_11040();
                    if (commandBlockBlockEntity.method_11045()) {
                        // Vanilla Essentials - wait and activate
                        CommandDispatcher<class_2168> dispatcher = world.method_8503().method_3734().method_9235();
                        class_2168 source = commandBlockExecutor.method_8303();
                        // The command string is parsed with the server's dispatcher and the
                        // executor's own source only to see which nodes matched; Brigadier's parse
                        // executes nothing.
                        ParseResults<class_2168> parse = dispatcher.parse(commandBlockExecutor.method_8289(), source);
                        CommandContextBuilder<class_2168> builder = parse.getContext();
                        CommandContext<class_2168> context = builder.build(commandBlockExecutor.method_8289());

                        boolean foundWait = false;
                        boolean foundActivate = false;

                        // Only the nodes of this top context are scanned. A wait or activate
                        // literal anywhere among them sets its flag.
                        for (ParsedCommandNode<class_2168> node : context.getNodes()) {
                            if (node.getNode() instanceof LiteralCommandNode<?> literalNode) {
                                switch (literalNode.getLiteral()) {
                                    case "wait": foundWait = true; break;
                                    case "activate": foundActivate = true; break;
                                }
                            }
                        }

                        // When both literals appear, wait takes priority as long as a ticks
                        // argument was parsed.
                        if (foundWait && builder.getArguments().containsKey("ticks")) {
                            // Only the command block position is stored, so the chain resumes from
                            // this block later, following this block's own facing. A wait without
                            // its ticks runs as a plain command below.
                            int ticks = IntegerArgumentType.getInteger(context, "ticks");
                            WaitManager.WAITING.add(new WaitingChain(world, mutable.method_10062(), blockState.method_11654(class_2288.field_10791), ticks));
                            // Return here so the commands after this one don't run now
                            return;
                        }
                        else if (foundActivate) {
                            // method_9696 throws when no pos argument was parsed. The command then
                            // runs as a normal one, and the walk stops if it reports failure.
                            class_2338 activatePos = null;
                            try {
                                activatePos = class_2262.method_9696(context, "pos");
                            } catch (Exception e) {
                                if (!commandBlockExecutor.method_8301(world)) {
                                    break;
                                }
                                world.method_8455(mutable, block);
                            }

                            // With a target, this block's own command is not run. Instead, the
                            // target's executor runs once and then its chain, nested inside this
                            // call. A position without a class_2593 block entity does nothing, and
                            // the walk goes on.
                            if (activatePos != null) {
                                class_2680 activateState = world.method_8320(activatePos);
                                if (world.method_8321(activatePos) instanceof class_2593 targetCommandBlockBlockEntity) {
                                    // Reaching the cap returns from the current call only,
                                    // dropping the rest of this chain; any outer calls carry on
                                    // with their own loops.
                                    if (executionCount++ >= MAX_EXECUTIONS) return;

                                    targetCommandBlockBlockEntity.method_11040().method_8301(world);
                                    CommandBlockInvoker.invokeExecuteCommandChain(world, activatePos, activateState.method_11654(class_2288.field_10791));
                                }
                            }
                        }
                        // Vanilla Essentials - END

                        else if (commandBlockExecutor.method_8301(world)) {
                            world.method_8455(mutable, block);
                        } else {
                            break;
                        }
                    } else if (commandBlockBlockEntity.method_11046()) {
                        commandBlockExecutor.method_8298(0);
                    }
                }

                // Each block's own facing decides the next step, so a chain can turn.
                facing = blockState.method_11654(class_2288.field_10791);
            }

            // If every step is used up, i ends at -1; a break leaves it at the number of steps
            // still left.
            if (i <= 0) {
                int j = Math.max(gameRules.method_8356(class_1928.field_19408), 0);
                Narrator.LOGGER.warn("Command Block chain tried to execute more than {} steps!", j);
            }

        } finally {
            depth--;
        }
    }
}

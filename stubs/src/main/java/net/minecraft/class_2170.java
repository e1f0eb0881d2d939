// Stand-in for Minecraft: server/command/CommandManager, with the host's own commands (kill, setblock, fill, scoreboard, data, gamemode, op, deop).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import static com.mojang.brigadier.arguments.StringArgumentType.getString;
import static com.mojang.brigadier.arguments.StringArgumentType.word;

public class class_2170 {
    private static final DynamicCommandExceptionType UNKNOWN_CRITERION = new DynamicCommandExceptionType(c -> class_2561.method_43470("Unknown criterion '" + c + "'"));
    private static final DynamicCommandExceptionType DUPLICATE_OBJECTIVE = new DynamicCommandExceptionType(o -> class_2561.method_43470("An objective already exists by the name '" + o + "'"));
    private static final DynamicCommandExceptionType UNKNOWN_OBJECTIVE = new DynamicCommandExceptionType(o -> class_2561.method_43470("Unknown scoreboard objective '" + o + "'"));
    private static final DynamicCommandExceptionType NO_SCORE = new DynamicCommandExceptionType(o -> class_2561.method_43470("Can't get value of " + o + "; none is set"));
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        dispatcher.register(method_9247("setblock").requires(s -> s.method_9259(2))
            .then(method_9244("pos", class_2262.method_9698()).then(method_9244("block", class_2257.method_9653(registryAccess)).executes(c -> {
                class_2338 pos = class_2262.method_9696(c, "pos");
                int changed = class_2257.method_9655(c, "block").place(c.getSource().method_9225(), pos) ? 1 : 0;
                // A failed placement is normal feedback returning 0; Minecraft's setblock throws
                // "Could not set the block" as an error.
                c.getSource().method_9226(() -> class_2561.method_43470(changed == 1 ? "Changed the block at " + pos : "Could not set the block"), true);
                return changed;
            }))));
        dispatcher.register(method_9247("fill").requires(s -> s.method_9259(2))
            .then(method_9244("from", class_2262.method_9698()).then(method_9244("to", class_2262.method_9698()).then(method_9244("block", class_2257.method_9653(registryAccess)).executes(c -> {
                class_2338 a = class_2262.method_9696(c, "from"), b = class_2262.method_9696(c, "to");
                int filled = 0;
                // No volume limit is applied, unlike Minecraft's fill, which refuses areas above a
                // set block count.
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++)
                    for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
                        for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                            if (class_2257.method_9655(c, "block").place(c.getSource().method_9225(), new class_2338(x, y, z))) filled++;
                int count = filled;
                // Zero filled blocks still succeed here; Minecraft's fill fails with an error
                // then.
                c.getSource().method_9226(() -> class_2561.method_43470("Successfully filled " + count + " block(s)"), true);
                return count;
            })))));
        dispatcher.register(method_9247("scoreboard").requires(s -> s.method_9259(2))
            .then(method_9247("objectives").then(method_9247("add").then(method_9244("objective", word()).then(method_9244("criterion", word()).executes(c -> {
                String name = getString(c, "objective");
                class_274 criterion = class_274.CRITERIA.get(getString(c, "criterion"));
                class_2995 scoreboard = c.getSource().method_9211().method_3845();
                if (criterion == null) throw UNKNOWN_CRITERION.create(getString(c, "criterion"));
                if (scoreboard.objectives.containsKey(name)) throw DUPLICATE_OBJECTIVE.create(name);
                scoreboard.objectives.put(name, new class_266(name, criterion));
                c.getSource().method_9226(() -> class_2561.method_43470("Created new objective [" + name + "]"), true);
                return scoreboard.objectives.size();
            })))))
            .then(method_9247("players").then(method_9247("get").then(method_9244("target", word()).then(method_9244("objective", word()).executes(c -> {
                // The holder is a plain word, so selector syntax is not accepted, unlike
                // Minecraft's score holder argument.
                String holder = getString(c, "target"), name = getString(c, "objective");
                class_2995 scoreboard = c.getSource().method_9211().method_3845();
                class_266 objective = scoreboard.objectives.get(name);
                if (objective == null) throw UNKNOWN_OBJECTIVE.create(name);
                int[] score = scoreboard.scores.getOrDefault(holder, Map.of()).get(objective);
                if (score == null) throw NO_SCORE.create(name + " for " + holder);
                c.getSource().method_9226(() -> class_2561.method_43470(holder + " has " + score[0] + " [" + name + "]"), false);
                return score[0];
            }))))));
        dispatcher.register(method_9247("data").requires(s -> s.method_9259(2))
            .then(method_9247("merge").then(method_9247("storage").then(method_9244("target", class_2232.method_9441()).then(method_9244("nbt", class_2179.method_9284()).executes(c -> {
                class_2960 id = class_2232.method_9443(c, "target");
                class_4565 storage = c.getSource().method_9211().method_22827();
                storage.method_22547(id, storage.method_22546(id).method_10543(class_2179.method_9285(c, "nbt")));
                c.getSource().method_9226(() -> class_2561.method_43470("Modified storage " + id), true);
                return 1;
            }))))));
        LiteralArgumentBuilder<class_2168> gamemode = method_9247("gamemode").requires(s -> s.method_9259(2));
        // Only creative and survival exist, for the source entity; Minecraft also has adventure
        // and spectator and an optional targets argument.
        for (String mode : List.of("creative", "survival")) {
            gamemode.then(method_9247(mode).executes(c -> gamemode(c.getSource(), List.of(c.getSource().method_9229()), mode)));
        }
        dispatcher.register(gamemode);
        // Any word is accepted and overwritten; Minecraft's op takes game profiles and fails when
        // the player is already an operator.
        dispatcher.register(method_9247("op").requires(s -> s.method_9259(3)).then(method_9244("targets", word()).executes(c -> op(c, 4))));
        dispatcher.register(method_9247("deop").requires(s -> s.method_9259(3)).then(method_9244("targets", word()).executes(c -> op(c, 0))));
        class_3075.method_13429(dispatcher);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    private static int gamemode(class_2168 source, Collection<? extends class_1297> targets, String mode) {
        for (class_1297 e : targets) {
            if (!(e instanceof class_3222 player)) continue;
            player.creative = mode.equals("creative");
            source.method_9226(() -> class_2561.method_43470("Set " + player.profile.getName() + "'s game mode to " + (player.creative ? "Creative" : "Survival") + " Mode"), true);
        }
        // Counts every target, even non-players and unchanged ones; Minecraft counts only players
        // whose mode changed.
        return targets.size();
    }

    private static int op(CommandContext<class_2168> context, int level) {
        String name = getString(context, "targets");
        context.getSource().method_9211().method_3760().ops.put(name, level);
        context.getSource().method_9226(() -> class_2561.method_43470(level > 0 ? "Made " + name + " a server operator" : "Made " + name + " no longer a server operator"), true);
        return 1;
    }

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    public boolean run(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
            return true;
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
            System.out.println("[log] " + e);
        }
        return false;
    }

    public enum class_5364 { ALL, DEDICATED, INTEGRATED }
}

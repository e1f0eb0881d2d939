// Stand-in for Minecraft: command/argument/EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<class_2300> {
    private static final SimpleCommandExceptionType NO_ENTITY = new SimpleCommandExceptionType(class_2561.method_43470("No entity was found"));
    private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(class_2561.method_43470("No player was found"));
    private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(class_2561.method_43470("Only one entity is allowed, but the provided selector allows more than one"));
    private static final SimpleCommandExceptionType TOO_MANY_PLAYERS = new SimpleCommandExceptionType(class_2561.method_43470("Only one player is allowed, but the provided selector allows more than one"));
    private static final SimpleCommandExceptionType NOT_PLAYERS = new SimpleCommandExceptionType(class_2561.method_43470("Only players may be affected by this command, but the provided selector includes entities"));
    private final boolean single, playersOnly;

    private class_2186(boolean single, boolean playersOnly) { this.single = single; this.playersOnly = playersOnly; }
    public static class_2186 method_9309() { return new class_2186(true, false); }
    public static class_2186 method_9306() { return new class_2186(false, false); }
    public static class_2186 method_9305() { return new class_2186(true, true); }

    public class_2300 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2300 selector = new class_2303(reader).method_9882();
        SimpleCommandExceptionType refused = single && selector.limit > 1 ? (playersOnly ? TOO_MANY_PLAYERS : TOO_MANY)
            : playersOnly && !selector.players && !selector.self ? NOT_PLAYERS : null;
        if (refused == null) return selector;
        reader.setCursor(start);
        throw refused.createWithContext(reader);
    }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException { return found(context, name, false); }
    /**
     * Takes the first entity without Minecraft's check for more than one. parse has already
     * refused single selectors with limits over 1.
     */
    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException { return found(context, name, false).get(0); }
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException { return (class_3222) found(context, name, true).get(0); }

    private static List<? extends class_1297> found(CommandContext<class_2168> context, String name, boolean players) throws CommandSyntaxException {
        class_2300 selector = context.getArgument(name, class_2300.class);
        List<? extends class_1297> found = players ? selector.method_9813(context.getSource()) : selector.method_9816(context.getSource());
        if (found.isEmpty()) throw (players ? NO_PLAYER : NO_ENTITY).create();
        return found;
    }
}

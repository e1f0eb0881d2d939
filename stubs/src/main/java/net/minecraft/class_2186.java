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

    public static class_2186 method_9309() { return new class_2186(); }
    public static class_2186 method_9306() { return new class_2186(); }
    public static class_2186 method_9305() { return new class_2186(); }

    public class_2300 parse(StringReader reader) throws CommandSyntaxException { return new class_2303(reader).method_9882(); }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2300.class).method_9816(context.getSource()); }
    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException { return one(List.copyOf(method_9317(context, name)), NO_ENTITY); }
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return (class_3222) one(method_9317(context, name).stream().filter(e -> e instanceof class_3222).toList(), NO_PLAYER);
    }

    private static class_1297 one(List<? extends class_1297> found, SimpleCommandExceptionType none) throws CommandSyntaxException {
        if (found.isEmpty()) throw none.create();
        if (found.size() > 1) throw TOO_MANY.create();
        return found.get(0);
    }
}

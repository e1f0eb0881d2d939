// Stand-in for Minecraft: command/argument/RegistryEntryReferenceArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_7733<T> implements ArgumentType<class_6880.class_6883<T>> {
    /**
     * Literal text naming only the id; Minecraft uses translatable text that also names the
     * registry.
     */
    private static final DynamicCommandExceptionType NOT_FOUND = new DynamicCommandExceptionType(id -> class_2561.method_43470("Can't find element '" + id + "'"));
    private static final DynamicCommandExceptionType NOT_SUMMONABLE = new DynamicCommandExceptionType(id -> class_2561.method_43470("Can't summon entity of type " + id));
    private final class_5321<? extends class_2378<T>> registryKey;
    private final class_7225.class_7226<T> registry;

    private class_7733(class_7157 access, class_5321<? extends class_2378<T>> key) { registryKey = key; registry = access.method_46762(key); }
    public static <T> class_7733<T> method_45603(class_7157 access, class_5321<? extends class_2378<T>> key) { return new class_7733<>(access, key); }

    /**
     * No suggestions or examples here, unlike Minecraft's version.
     */
    public class_6880.class_6883<T> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2960 id = class_2960.method_12835(reader);
        var entry = registry.method_46746(class_5321.method_29179(registryKey, id));
        if (entry.isEmpty()) { reader.setCursor(start); throw NOT_FOUND.createWithContext(reader, id); }
        return entry.get();
    }

    @SuppressWarnings("unchecked")
    public static class_6880.class_6883<class_1299<?>> method_45610(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_6880.class_6883<class_1299<?>> entry = context.getArgument(name, class_6880.class_6883.class);
        if (!entry.comp_349().method_5896()) throw NOT_SUMMONABLE.create(entry.method_40237().method_29177());
        return entry;
    }
}

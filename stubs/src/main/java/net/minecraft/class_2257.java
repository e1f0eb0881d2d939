// Stand-in for Minecraft: command/argument/BlockStateArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import java.util.Arrays;

public class class_2257 implements ArgumentType<class_2247> {
    private static final DynamicCommandExceptionType UNKNOWN_BLOCK = new DynamicCommandExceptionType(id -> class_2561.method_43470("Unknown block type '" + id + "'"));
    private static final DynamicCommandExceptionType INVALID_PROPERTY = new DynamicCommandExceptionType(p -> class_2561.method_43470("Invalid block property '" + p + "'"));

    /**
     * The registry access is ignored; blocks are looked up in the static block registry instead.
     */
    public static class_2257 method_9653(class_7157 registryAccess) { return new class_2257(); }

    public class_2247 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2960 id = class_2960.method_12835(reader);
        class_2248 block = class_7923.BLOCK.method_10223(id);
        if (block == null) { reader.setCursor(start); throw UNKNOWN_BLOCK.createWithContext(reader, id); }
        class_2680 state = block.method_9564();
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                String key = reader.readUnquotedString();
                reader.expect('=');
                String value = reader.readUnquotedString();
                class_2769<?> property = Arrays.stream(block.properties).filter(p -> p.name.equals(key)).findFirst().orElse(null);
                if (property == null || property.parse(value) == null) throw INVALID_PROPERTY.createWithContext(reader, key + "=" + value);
                // A property given twice is overwritten here; Minecraft rejects it as set more
                // than once.
                state = class_2512.with(state, property, value);
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            reader.expect(']');
        }
        return new class_2247(state, reader.canRead() && reader.peek() == '{' ? new class_2522(reader).method_10727() : null);
    }

    public static class_2247 method_9655(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2247.class); }
}

// Stand-in for Brigadier: a bounded integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;
    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor(), value = reader.readInt();
        if (value >= min && value <= max) return value;
        reader.setCursor(start);
        throw (value < min ? BuiltInExceptions.TOO_LOW : BuiltInExceptions.TOO_HIGH).createWithContext(reader, new Object[] {"Integer", value < min ? min : max, value});
    }
}

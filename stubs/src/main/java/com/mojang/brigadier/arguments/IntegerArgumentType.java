// Stand-in for Brigadier: an integer argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min;
    private IntegerArgumentType(int min) { this.min = min; }
    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }
    /**
     * Checks a minimum only; Brigadier also checks a maximum.
     */
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor(), value = reader.readInt();
        if (value >= min) return value;
        reader.setCursor(start);
        throw BuiltInExceptions.TOO_LOW.createWithContext(reader, new Object[] {"Integer", min, value});
    }
}

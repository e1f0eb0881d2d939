// Stand-in for Brigadier: a word, quotable string or greedy rest-of-line argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;
    private StringArgumentType(boolean greedy) { this.greedy = greedy; }
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (!greedy) return reader.readUnquotedString();
        String s = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return s;
    }
}

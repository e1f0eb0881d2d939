// Stand-in for Brigadier: an error kind whose message depends on one value.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;
import java.util.function.Function;

public class DynamicCommandExceptionType {
    private final Function<Object, Message> function;
    public DynamicCommandExceptionType(Function<Object, Message> function) { this.function = function; }
    public CommandSyntaxException create(Object arg) { return new CommandSyntaxException(function.apply(arg)); }
    public CommandSyntaxException createWithContext(StringReader reader, Object arg) {
        return new CommandSyntaxException(function.apply(arg), reader.getString(), reader.getCursor());
    }
}

// Stand-in for Brigadier: the errors raised by the reader, argument types and dispatcher.
package com.mojang.brigadier.exceptions;

public final class BuiltInExceptions {
    public static final DynamicCommandExceptionType EXPECTED = dynamic("Expected %s");
    public static final DynamicCommandExceptionType INVALID = dynamic("Invalid %s");
    public static final SimpleCommandExceptionType UNCLOSED_QUOTE = simple("Unclosed quoted string");
    public static final DynamicCommandExceptionType TOO_LOW = dynamic("%s must not be less than %s, found %s");
    public static final DynamicCommandExceptionType EXPECTED_LITERAL = dynamic("Expected literal %s");
    /**
     * Brigadier's own default text for this error is "Unknown command".
     */
    public static final SimpleCommandExceptionType UNKNOWN_COMMAND = simple("Unknown or incomplete command");
    public static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
    public static final SimpleCommandExceptionType EXPECTED_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");
    private BuiltInExceptions() {}
    private static SimpleCommandExceptionType simple(String message) { return new SimpleCommandExceptionType(() -> message); }
    private static DynamicCommandExceptionType dynamic(String format) {
        return new DynamicCommandExceptionType(o -> () -> String.format(format, o instanceof Object[] a ? a : new Object[] {o}));
    }
}

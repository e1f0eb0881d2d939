// Stand-in for Brigadier: a parse or command error with optional input position.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;
    public CommandSyntaxException(Message message) { this(message, null, -1); }
    /**
     * Stack traces are recorded as for any Exception, unlike Brigadier's exception, which disables
     * them by default.
     */
    public CommandSyntaxException(Message message, String input, int cursor) {
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }
    public String getMessage() {
        String m = message.getString();
        if (input == null || cursor < 0) return m;
        int c = Math.min(cursor, input.length());
        return m + " at position " + cursor + ": " + (c > 10 ? "..." : "") + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
    }
}

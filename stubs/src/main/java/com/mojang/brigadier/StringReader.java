// Stand-in for Brigadier: a cursor over a command string.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.*;
import static com.mojang.brigadier.exceptions.BuiltInExceptions.*;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char peek(int offset) { return string.charAt(cursor + offset); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { readWhile(Character::isWhitespace); }
    public static boolean isAllowedInUnquotedString(char c) { return c < 128 && (Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0); }
    private String readWhile(Predicate<Character> p) {
        int start = cursor;
        while (canRead() && p.test(peek())) skip();
        return string.substring(start, cursor);
    }
    private <T> T number(String kind, Function<String, T> parser) throws CommandSyntaxException {
        int start = cursor;
        String s = readWhile(c -> "0123456789.-".indexOf(c) >= 0);
        if (s.isEmpty()) throw EXPECTED.createWithContext(this, kind);
        try {
            return parser.apply(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw INVALID.createWithContext(this, kind + " '" + s + "'");
        }
    }
    public int readInt() throws CommandSyntaxException { return number("integer", Integer::parseInt); }
    public double readDouble() throws CommandSyntaxException { return number("double", Double::parseDouble); }
    public String readUnquotedString() { return readWhile(StringReader::isAllowedInUnquotedString); }
    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (quote != '"' && quote != '\'') throw EXPECTED.createWithContext(this, "quote to start a string");
        StringBuilder sb = new StringBuilder();
        for (skip(); canRead(); ) {
            char c = read();
            if (c == quote) return sb.toString();
            if (c == '\\' && canRead() && (c = read()) != quote && c != '\\') {
                cursor--;
                throw INVALID.createWithContext(this, "escape sequence '\\" + c + "' in quoted string");
            }
            sb.append(c);
        }
        throw UNCLOSED_QUOTE.createWithContext(this);
    }
    public String readString() throws CommandSyntaxException { return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString(); }
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String s = readString();
        if (s.equals("true") || s.equals("false")) return s.equals("true");
        cursor = start;
        throw s.isEmpty() ? EXPECTED.createWithContext(this, "bool") : INVALID.createWithContext(this, "bool, expected true or false but found '" + s + "'");
    }
    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) throw EXPECTED.createWithContext(this, "'" + c + "'");
        skip();
    }
}

// Stand-in for Minecraft: command/EntitySelectorReader.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Predicate;

public class class_2303 {
    private static final SimpleCommandExceptionType UNKNOWN_SELECTOR = new SimpleCommandExceptionType(class_2561.method_43470("Unknown selector type"));
    private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType(class_2561.method_43470("Invalid name or UUID"));
    private static final SimpleCommandExceptionType EXPECTED_END = new SimpleCommandExceptionType(class_2561.method_43470("Expected end of options"));
    private final StringReader reader;
    int limit = Integer.MAX_VALUE;
    boolean self, players, nearest, random;
    String name;
    Predicate<class_1297> predicate = e -> true;

    public class_2303(StringReader reader) { this.reader = reader; }
    public StringReader method_9835() { return reader; }
    void addPredicate(Predicate<class_1297> p) { predicate = predicate.and(p); }

    public class_2300 method_9882() throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            switch (reader.canRead() ? reader.read() : ' ') {
                case 'p' -> { limit = 1; players = true; nearest = true; }
                case 'r' -> { limit = 1; players = true; random = true; }
                case 'a' -> players = true;
                case 's' -> { limit = 1; self = true; }
                case 'e' -> {}
                default -> throw UNKNOWN_SELECTOR.createWithContext(reader);
            }
            if (reader.canRead() && reader.peek() == '[') {
                reader.skip();
                readOptions();
            }
        } else {
            // Any plain word is taken as a player name; Minecraft also accepts an entity UUID
            // here.
            name = reader.readUnquotedString();
            limit = 1;
            players = true;
            if (name.isEmpty()) throw INVALID_NAME.createWithContext(reader);
        }
        return new class_2300(this);
    }

    private void readOptions() throws CommandSyntaxException {
        while (true) {
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ']') { reader.skip(); return; }
            int start = reader.getCursor();
            class_2306.class_2307 handler = class_2306.handler(this, reader.readUnquotedString(), start);
            reader.skipWhitespace();
            reader.expect('=');
            reader.skipWhitespace();
            handler.handle(this);
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') reader.skip();
            else if (!reader.canRead() || reader.peek() != ']') throw EXPECTED_END.createWithContext(reader);
        }
    }
}

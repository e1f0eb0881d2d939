// Stand-in for Minecraft: command/EntitySelectorOptions.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.*;
import java.util.function.Predicate;

public class class_2306 {
    private static final Map<String, Object[]> OPTIONS = new HashMap<>();
    private static final DynamicCommandExceptionType UNKNOWN = new DynamicCommandExceptionType(o -> class_2561.method_43470("Unknown option '" + o + "'"));
    private static final DynamicCommandExceptionType INAPPLICABLE = new DynamicCommandExceptionType(o -> class_2561.method_43470("Option '" + o + "' isn't applicable here"));
    private static final DynamicCommandExceptionType INVALID_TYPE = new DynamicCommandExceptionType(o -> class_2561.method_43470("Invalid or unknown entity type '" + o + "'"));
    private static final SimpleCommandExceptionType LIMIT = new SimpleCommandExceptionType(class_2561.method_43470("Limit must be at least 1"));

    /**
     * The description is dropped; Minecraft keeps it for option suggestions.
     */
    private static void method_9961(String id, class_2307 handler, Predicate<class_2303> condition, class_2561 description) { OPTIONS.put(id, new Object[] {handler, condition}); }

    /**
     * Only four options are registered here; Minecraft's set also includes distance, coordinates,
     * sort, gamemode, scores, nbt and others.
     */
    public static void method_9960() {
        method_9961("type", reader -> {
            boolean not = negated(reader);
            int start = reader.method_9835().getCursor();
            class_2960 id = class_2960.method_12835(reader.method_9835());
            class_1299<?> type = class_7923.field_41177.method_10223(id);
            if (type == null) { reader.method_9835().setCursor(start); throw INVALID_TYPE.createWithContext(reader.method_9835(), id); }
            reader.addPredicate(e -> (e.method_5864() == type) != not);
            if (type == class_1299.PLAYER && !not) reader.players = true;
        }, reader -> true, class_2561.method_43470("Entities of type"));
        method_9961("tag", reader -> {
            boolean not = negated(reader);
            String tag = reader.method_9835().readUnquotedString();
            reader.addPredicate(e -> (tag.isEmpty() ? e.method_5752().isEmpty() : e.method_5752().contains(tag)) != not);
        }, reader -> true, class_2561.method_43470("Entities with tag"));
        method_9961("name", reader -> {
            boolean not = negated(reader);
            String name = reader.method_9835().readString();
            reader.addPredicate(e -> name.equals(e.method_5477().getString()) != not);
        }, reader -> true, class_2561.method_43470("Entities with name"));
        method_9961("limit", reader -> {
            int start = reader.method_9835().getCursor();
            reader.limit = reader.method_9835().readInt();
            if (reader.limit < 1) { reader.method_9835().setCursor(start); throw LIMIT.createWithContext(reader.method_9835()); }
        }, reader -> !reader.self, class_2561.method_43470("Maximum number of entities"));
    }

    static class_2307 handler(class_2303 reader, String id, int start) throws CommandSyntaxException {
        Object[] option = OPTIONS.get(id);
        StringReader r = reader.method_9835();
        if (option == null || !((Predicate<class_2303>) option[1]).test(reader)) {
            r.setCursor(start);
            throw (option == null ? UNKNOWN : INAPPLICABLE).createWithContext(r, id);
        }
        return (class_2307) option[0];
    }

    private static boolean negated(class_2303 reader) {
        StringReader r = reader.method_9835();
        if (!r.canRead() || r.peek() != '!') return false;
        r.skip();
        r.skipWhitespace();
        return true;
    }

    public interface class_2307 {
        void handle(class_2303 reader) throws CommandSyntaxException;
    }
}

// Stand-in for Minecraft: command/argument/NbtPathArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;

public class class_2203 implements ArgumentType<class_2203.class_2209> {
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(class_2561.method_43470("Invalid NBT path element"));
    private static final SimpleCommandExceptionType NOTHING_FOUND = new SimpleCommandExceptionType(class_2561.method_43470("Found no elements matching the path"));

    public static class_2203 method_9360() { return new class_2203(); }

    public class_2209 parse(StringReader reader) throws CommandSyntaxException {
        List<Object> nodes = new ArrayList<>();
        while (reader.canRead() && reader.peek() != ' ') {
            // Only a numeric index is read inside brackets here; Minecraft's parser also accepts
            // [] for all elements, [{...}] compound filters and {...} filters after a key, all of
            // which this stub rejects.
            if (reader.peek() == '[') {
                reader.skip();
                nodes.add(reader.readInt());
                reader.expect(']');
            } else if (reader.peek() == '.' && !nodes.isEmpty()) {
                reader.skip();
            } else {
                int start = reader.getCursor();
                if (reader.peek() == '"') nodes.add(reader.readQuotedString());
                else {
                    while (reader.canRead() && " .[]{}\"".indexOf(reader.peek()) < 0) reader.skip();
                    nodes.add(reader.getString().substring(start, reader.getCursor()));
                }
                if (reader.getCursor() == start) throw INVALID.createWithContext(reader);
            }
        }
        if (nodes.isEmpty()) throw INVALID.createWithContext(reader);
        return new class_2209(nodes);
    }

    public static class_2209 method_9358(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2209.class); }

    public static class class_2209 {
        private final List<Object> nodes;

        class_2209(List<Object> nodes) { this.nodes = nodes; }

        public List<class_2520> method_9366(class_2520 root) throws CommandSyntaxException {
            List<class_2520> found = List.of(root);
            for (Object node : nodes) {
                List<class_2520> next = new ArrayList<>();
                for (class_2520 e : found) {
                    if (node instanceof String key && e instanceof class_2487 c && c.method_10545(key)) next.add(c.method_10580(key));
                    int index = node instanceof Integer i && e instanceof class_2499 l ? (i < 0 ? l.size() + i : i) : -1;
                    if (index >= 0 && index < ((class_2499) e).size()) next.add(((class_2499) e).get(index));
                }
                found = next;
            }
            if (found.isEmpty()) throw NOTHING_FOUND.create();
            return found;
        }
    }
}

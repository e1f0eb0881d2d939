// Stand-in for Minecraft: command/argument/BlockPosArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2262 implements ArgumentType<class_2262.Coordinates> {
    private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(class_2561.method_43470("Incomplete (expected 3 coordinates)"));
    private static final SimpleCommandExceptionType OUT_OF_WORLD = new SimpleCommandExceptionType(class_2561.method_43470("That position is out of this world!"));

    public static class_2262 method_9698() { return new class_2262(); }

    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw INCOMPLETE.createWithContext(reader);
                reader.skip();
            }
            // Only ~ and absolute coordinates are read; Minecraft also accepts local ^
            // coordinates, which fail here.
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
                if (reader.canRead() && reader.peek() != ' ') values[i] = reader.readDouble();
            } else {
                values[i] = reader.readInt();
            }
        }
        return new Coordinates(values, relative);
    }

    public static class_2338 method_48299(CommandContext<class_2168> context, String name) {
        Coordinates c = context.getArgument(name, Coordinates.class);
        class_243 base = context.getSource().method_9222();
        return class_2338.method_49638(new class_243(c.get(0, base.field_1352), c.get(1, base.field_1351), c.get(2, base.field_1350)));
    }

    public static class_2338 method_9696(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2338 pos = method_48299(context, name);
        // Checks fixed y bounds from -64 to 319; Minecraft checks the world's own build limit and
        // that the chunk is loaded.
        if (pos.y < -64 || pos.y >= 320) throw OUT_OF_WORLD.create();
        return pos;
    }

    public record Coordinates(double[] values, boolean[] relative) {
        double get(int i, double base) { return relative[i] ? base + values[i] : values[i]; }
    }
}

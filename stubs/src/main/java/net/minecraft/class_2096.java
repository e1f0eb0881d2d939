// Stand-in for Minecraft: predicate/NumberRange.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public interface class_2096 {
    final class class_2100 {
        private static final SimpleCommandExceptionType EXPECTED = new SimpleCommandExceptionType(class_2561.method_43470("Expected value or range of values"));
        private static final SimpleCommandExceptionType SWAPPED = new SimpleCommandExceptionType(class_2561.method_43470("Min cannot be bigger than max"));
        private final Integer min, max;

        private class_2100(Integer min, Integer max) { this.min = min; this.max = max; }
        public boolean method_9054(int value) { return (min == null || value >= min) && (max == null || value <= max); }

        public static class_2100 method_9060(StringReader reader) throws CommandSyntaxException {
            int start = reader.getCursor();
            Integer min = number(reader), max = min;
            if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
                reader.skip();
                reader.skip();
                max = number(reader);
            }
            if (min == null && max == null) { reader.setCursor(start); throw EXPECTED.createWithContext(reader); }
            if (min != null && max != null && min > max) { reader.setCursor(start); throw SWAPPED.createWithContext(reader); }
            return new class_2100(min, max);
        }

        private static Integer number(StringReader reader) throws CommandSyntaxException {
            int start = reader.getCursor();
            while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-' && reader.getCursor() == start)) reader.skip();
            try {
                return reader.getCursor() == start ? null : Integer.valueOf(reader.getString().substring(start, reader.getCursor()));
            } catch (NumberFormatException e) {
                reader.setCursor(start);
                throw EXPECTED.createWithContext(reader);
            }
        }
    }
}

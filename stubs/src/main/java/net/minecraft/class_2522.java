// Stand-in for Minecraft: nbt/StringNbtReader.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.regex.Pattern;

public class class_2522 {
    private static final SimpleCommandExceptionType EXPECTED_VALUE = new SimpleCommandExceptionType(class_2561.method_43470("Expected value"));
    private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+|\\d*\\.\\d+)([eE][-+]?\\d+)?[bBsSlLfFdD]?");
    private final StringReader reader;

    public class_2522(StringReader reader) { this.reader = reader; }
    /**
     * Text after the closing brace is left unread here; Minecraft's parser throws on such trailing
     * data.
     */
    public static class_2487 method_10718(String snbt) throws CommandSyntaxException { return new class_2522(new StringReader(snbt)).method_10727(); }

    public class_2487 method_10727() throws CommandSyntaxException {
        class_2487 nbt = new class_2487();
        reader.skipWhitespace();
        reader.expect('{');
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            String key = reader.readString();
            if (key.isEmpty()) throw EXPECTED_VALUE.createWithContext(reader);
            reader.skipWhitespace();
            reader.expect(':');
            nbt.method_10566(key, value());
            if (!separator()) break;
        }
        reader.expect('}');
        return nbt;
    }

    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') { reader.skip(); reader.skipWhitespace(); return true; }
        return false;
    }

    private class_2520 value() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw EXPECTED_VALUE.createWithContext(reader);
        char c = reader.peek();
        if (c == '{') return method_10727();
        // Typed arrays such as [I;1,2] fail here at the semicolon; Minecraft reads them as byte,
        // int or long arrays.
        if (c == '[') {
            reader.skip();
            reader.skipWhitespace();
            class_2499 list = new class_2499();
            while (reader.canRead() && reader.peek() != ']') {
                list.add(value());
                if (!separator()) break;
            }
            reader.expect(']');
            return list;
        }
        if (c == '"' || c == '\'') return new NbtPrimitive((byte) 8, reader.readQuotedString());
        String s = reader.readUnquotedString();
        if (s.isEmpty()) throw EXPECTED_VALUE.createWithContext(reader);
        if (s.equals("true") || s.equals("false")) return new NbtPrimitive((byte) 1, (byte) (s.equals("true") ? 1 : 0));
        if (!NUMBER.matcher(s).matches()) return new NbtPrimitive((byte) 8, s);
        char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
        String n = Character.isLetter(suffix) ? s.substring(0, s.length() - 1) : s;
        return switch (suffix) {
            case 'b' -> new NbtPrimitive((byte) 1, Byte.parseByte(n));
            case 's' -> new NbtPrimitive((byte) 2, Short.parseShort(n));
            case 'l' -> new NbtPrimitive((byte) 4, Long.parseLong(n));
            case 'f' -> new NbtPrimitive((byte) 5, Float.parseFloat(n));
            case 'd' -> new NbtPrimitive((byte) 6, Double.parseDouble(n));
            default -> n.contains(".") || n.contains("e") || n.contains("E") ? new NbtPrimitive((byte) 6, Double.parseDouble(n)) : new NbtPrimitive((byte) 3, Integer.parseInt(n));
        };
    }
}

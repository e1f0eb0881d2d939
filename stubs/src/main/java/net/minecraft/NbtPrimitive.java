// Stand-in for Minecraft: the nbt/NbtByte, NbtShort, NbtInt, NbtLong, NbtFloat, NbtDouble and NbtString tags in one class.
package net.minecraft;

public record NbtPrimitive(byte method_10711, Object value) implements class_2520 {
    public class_2520 method_10707() { return this; }
    double number() { return value instanceof Number n ? n.doubleValue() : 0; }
    public String method_10714() {
        return switch (method_10711) {
            case 1 -> value + "b";
            case 2 -> value + "s";
            case 4 -> value + "L";
            case 5 -> value + "f";
            case 6 -> value + "d";
            // Always quotes with "; Minecraft quotes with ' when the first quote inside is ".
            case 8 -> '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
            default -> String.valueOf(value);
        };
    }
    @Override public String toString() { return method_10714(); }
}

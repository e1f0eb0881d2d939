// Stand-in for Minecraft: nbt/NbtCompound.
package net.minecraft;

import java.util.*;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public byte method_10711() { return 10; }
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public boolean method_10573(String key, int type) { class_2520 e = entries.get(key); return e != null && (e.method_10711() == type || type == 99 && e instanceof NbtPrimitive p && p.value() instanceof Number); }
    public void method_10567(String key, byte value) { entries.put(key, new NbtPrimitive((byte) 1, value)); }
    public void method_10569(String key, int value) { entries.put(key, new NbtPrimitive((byte) 3, value)); }
    public void method_10548(String key, float value) { entries.put(key, new NbtPrimitive((byte) 5, value)); }
    public void method_10556(String key, boolean value) { method_10567(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, new NbtPrimitive((byte) 8, value)); }
    private double number(String key) { return entries.get(key) instanceof NbtPrimitive p ? p.number() : 0; }
    public int method_10550(String key) { return (int) number(key); }
    public float method_10583(String key) { return (float) number(key); }
    public boolean method_10577(String key) { return number(key) != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof NbtPrimitive p && p.value() instanceof String s ? s : ""; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499(); }
    public class_2487 method_10543(class_2487 other) {
        other.entries.forEach((k, v) -> {
            if (v instanceof class_2487 c && entries.get(k) instanceof class_2487 mine) mine.method_10543(c);
            else entries.put(k, v.method_10707());
        });
        return this;
    }
    public class_2487 method_10553() { return new class_2487().method_10543(this); }
    /**
     * Keys are written bare; Minecraft quotes keys that contain characters outside plain
     * identifiers.
     */
    public String method_10714() { return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue().method_10714()).collect(Collectors.joining(",", "{", "}")); }
    public class_2487 method_10707() { return method_10553(); }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return method_10714(); }
}

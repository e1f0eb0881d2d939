// Stand-in for Minecraft: util/Identifier.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public final class class_2960 {
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(class_2561.method_43470("Invalid ID"));
    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    /**
     * Nothing is validated here; Minecraft throws on invalid characters.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    /**
     * Nothing is validated, and ":x" gets an empty namespace; Minecraft validates and reads it as
     * minecraft:x.
     */
    public static class_2960 method_60654(String id) { int i = id.indexOf(':'); return i < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, i), id.substring(i + 1)); }
    public static class_2960 method_12835(StringReader r) throws CommandSyntaxException {
        int start = r.getCursor();
        while (r.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(r.peek()) >= 0) r.skip();
        String s = r.getString().substring(start, r.getCursor());
        if (s.isEmpty() || s.indexOf(':') != s.lastIndexOf(':')) { r.setCursor(start); throw INVALID.createWithContext(r); }
        return method_60654(s);
    }
    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}

// Stand-in for Minecraft: registry/DefaultedRegistry.
package net.minecraft;

import java.util.*;

public class class_7922<T> implements class_2378<T>, class_7225.class_7226<T> {
    final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    class_7922(class_5321<? extends class_2378<T>> key) { this.key = key; }
    void add(class_2960 id, T value) { byId.put(id, value); ids.put(value, id); }
    public class_2960 method_10221(T value) { return ids.get(value); }
    /**
     * Unknown ids give null here; Minecraft's defaulted registry returns its default entry.
     */
    public T method_10223(class_2960 id) { return byId.get(id); }
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> entry) { return Optional.ofNullable(byId.get(entry.method_29177())).map(v -> new class_6880.class_6883<>(entry, v)); }
    public Iterator<T> iterator() { return byId.values().iterator(); }
}

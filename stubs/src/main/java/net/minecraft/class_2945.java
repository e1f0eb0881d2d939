// Stand-in for Minecraft: entity/data/DataTracker.
package net.minecraft;

import java.util.*;

public class class_2945 {
    private static int nextId;
    private final class_1297 entity;
    private final Map<class_2940<?>, Object> values;

    private class_2945(class_1297 entity, Map<class_2940<?>, Object> values) { this.entity = entity; this.values = values; }
    /**
     * Ids come from one global counter, ignoring the owner; Minecraft numbers entries per entity
     * class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { return new class_2940<>(nextId++, handler); }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { return (T) values.get(key); }
    public <T> void method_12778(class_2940<T> key, T value) { if (!Objects.equals(values.put(key, value), value)) entity.method_5674(key); }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) { this.entity = entity; }
        public <T> class_9222 method_56912(class_2940<T> key, T value) { values.put(key, value); return this; }
        public class_2945 build() { return new class_2945(entity, values); }
    }
}

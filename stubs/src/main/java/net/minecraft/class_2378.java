// Stand-in for Minecraft: registry/Registry.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value);
    T method_10223(class_2960 id);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_7922<V>) registry).add(id, value);
        return value;
    }
}

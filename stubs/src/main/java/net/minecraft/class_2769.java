// Stand-in for Minecraft: state/property/Property.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
    final String name;
    final List<T> values;

    class_2769(String name, List<T> values) { this.name = name; this.values = values; }
    /**
     * Null on no match; Minecraft gives an empty Optional.
     */
    T parse(String value) { return values.stream().filter(v -> v.toString().equals(value)).findFirst().orElse(null); }
}

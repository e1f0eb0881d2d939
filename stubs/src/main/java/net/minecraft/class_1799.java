// Stand-in for Minecraft: item/ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.field_8162);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }
    /**
     * Stacks hold no count here; Minecraft also treats a stack with count zero as empty.
     */
    public boolean method_7960() { return item == class_1802.field_8162; }
    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }
    public class_1799 method_7972() { class_1799 copy = new class_1799(item); copy.components.putAll(components); return copy; }
    @Override public String toString() {
        Object name = components.get(class_9334.field_49631);
        return item + (name instanceof class_2561 t ? " named \"" + t.getString() + "\"" : "");
    }
}

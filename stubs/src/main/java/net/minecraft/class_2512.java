// Stand-in for Minecraft: nbt/NbtHelper.
package net.minecraft;

public class class_2512 {
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.BLOCK.method_10221(state.method_26204()).toString());
        if (!state.values.isEmpty()) {
            class_2487 properties = new class_2487();
            state.values.forEach((p, v) -> properties.method_10582(p.name, v.toString()));
            nbt.method_10566("Properties", properties);
        }
        return nbt;
    }

    public static class_2680 method_10681(class_7871<class_2248> blocks, class_2487 nbt) {
        var entry = blocks.method_46746(class_5321.method_29179(class_7924.field_41254, class_2960.method_60654(nbt.method_10558("Name"))));
        if (entry.isEmpty()) return class_2246.field_10124.method_9564();
        class_2680 state = entry.get().comp_349().method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (class_2769<?> p : state.method_26204().properties) state = with(state, p, properties.method_10558(p.name));
        return state;
    }

    static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        T v = property.parse(value);
        // An unknown value keeps the state silently here; Minecraft also logs a warning.
        return v == null ? state : state.method_11657(property, v);
    }
}

// Stand-in for Minecraft: registry/Registries.
package net.minecraft;

public final class class_7923 implements class_5455, class_7157 {
    public static final class_7922<class_2248> BLOCK = new class_7922<>(class_7924.field_41254);
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.ITEM);
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_7924.field_41266);
    public static final class_7923 ACCESS = new class_7923();

    @SuppressWarnings("unchecked")
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
        // Only three registries here; any other key throws, unlike Minecraft.
        for (class_7922<?> r : new class_7922<?>[] {BLOCK, field_41178, field_41177}) if (r.key.equals(key)) return (class_7225.class_7226<T>) r;
        throw new IllegalStateException("Missing registry: " + key);
    }
}

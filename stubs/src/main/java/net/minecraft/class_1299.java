// Stand-in for Minecraft: entity/EntityType.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> PIG = register("pig", class_1309::new, 0.9f, 10);
    public static final class_1299<class_1309> COW = register("cow", class_1309::new, 1.4f, 10);
    public static final class_1299<class_1309> ARMOR_STAND = register("armor_stand", class_1309::new, 1.975f, 20);
    public static final class_1299<class_1540> FALLING_BLOCK = register("falling_block", class_1540::new, 0.98f, 0);
    public static final class_1299<class_8113.class_8115> field_42460 = register("block_display", class_8113.class_8115::new, 0, 0);
    public static final class_1299<class_3222> PLAYER = register("player", null, 1.8f, 20);
    private final class_4049<T> factory;
    final class_4048 dimensions;
    final float maxHealth;

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions) { this(factory, dimensions, 0); }
    private class_1299(class_4049<T> factory, class_4048 dimensions, float maxHealth) { this.factory = factory; this.dimensions = dimensions; this.maxHealth = maxHealth; }
    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float height, float maxHealth) {
        // Width is set equal to height here, so cow, armor stand and player get square boxes,
        // unlike Minecraft, where those three are narrower than they are tall.
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), new class_1299<>(factory, class_4048.method_18384(height, height), maxHealth));
    }
    public boolean method_5896() { return factory != null; }
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43469("entity." + id.method_12836() + "." + id.method_12832());
    }
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> after) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(nbt.method_10558("id")));
        class_1297 entity = type == null ? null : type.method_5883(world);
        if (entity == null) return null;
        // No Passengers list is read, unlike Minecraft, which loads and mounts each passenger.
        entity.method_5651(nbt);
        return after.apply(entity);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}

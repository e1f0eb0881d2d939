// Stand-in for Minecraft: entity/LivingEntity (also plays the pig, cow and armor stand).
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};
    float health;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); health = type.maxHealth; }
    protected void method_5693(class_2945.class_9222 builder) {}
    /**
     * Only Health is saved; Minecraft also saves attributes, effects and other living data.
     */
    protected void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
    protected void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) health = nbt.method_10583("Health"); }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public class_1799 method_6047() { return method_5998(class_1268.MAIN_HAND); }
    @Override public boolean method_5863() { return true; }
}

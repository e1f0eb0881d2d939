// Stand-in for Minecraft: entity/data/TrackedDataHandlerRegistry.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Float> field_13320 = new class_2941<>();
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
    public static final class_2941<class_2680> BLOCK_STATE = new class_2941<>();
}

// Stand-in for Minecraft: world/GameRules.
package net.minecraft;

public class class_1928 {
    public static final class_4313<Integer> field_19408 = new class_4313<>("maxCommandChainLength", 65536);

    /**
     * Gives the fixed default; Minecraft rules can change.
     */
    public int method_8356(class_4313<Integer> rule) { return rule.value; }

    public static final class class_4313<T> {
        final String name;
        final T value;

        class_4313(String name, T value) { this.name = name; this.value = value; }
    }
}

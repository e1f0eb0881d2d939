// Stand-in for Minecraft: util/ActionResult.
package net.minecraft;

public enum class_1269 {
    SUCCESS, CONSUME, field_5811, FAIL;

    public boolean method_23665() { return this == SUCCESS || this == CONSUME; }
}

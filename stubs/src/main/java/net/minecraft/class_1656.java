// Stand-in for Minecraft: entity/player/PlayerAbilities.
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
    private float flySpeed = 0.05f;

    public float method_7252() { return flySpeed; }
    public void method_7248(float speed) { flySpeed = speed; }
}

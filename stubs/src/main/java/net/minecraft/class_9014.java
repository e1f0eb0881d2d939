// Stand-in for Minecraft: scoreboard/ScoreAccess.
package net.minecraft;

public interface class_9014 {
    void method_55410(int value);
    int method_55413();
}

// Stand-in for Minecraft: client/option/KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private boolean pressed;
    private int timesPressed;

    /**
     * Translation key, type and category are dropped; Minecraft keeps them for its controls
     * screen.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.code = code; ALL.add(this); }
    public boolean method_1415() { return code == -1; }
    public boolean method_1434() { return pressed; }
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
    static void onKey(int code, boolean down) {
        for (class_304 key : ALL) {
            if (key.code != code) continue;
            if (down && !key.pressed) key.timesPressed++;
            key.pressed = down;
        }
    }
}

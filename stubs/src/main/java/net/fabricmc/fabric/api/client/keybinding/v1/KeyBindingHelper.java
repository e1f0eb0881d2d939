// Stand-in for Fabric API: key binding registration (the binding is live once constructed).
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /**
     * Returns the binding unchanged; Fabric also registers it and rejects duplicates.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) { return keyBinding; }
}

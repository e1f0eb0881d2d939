// Stand-in for Minecraft: client/Keyboard.
package net.minecraft;

public class class_309 {
    /**
     * Prints the text instead of setting the system clipboard.
     */
    public void method_1455(String text) { System.out.println("[clipboard] " + text); }
}

// Stand-in for Minecraft: the game's start; arguments --dedicated and --gameDir DIR.
package net.minecraft.client.main;

import java.io.File;
import java.util.List;
import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        List<String> options = List.of(args);
        int dir = options.indexOf("--gameDir");
        new class_310(new File(dir >= 0 ? args[dir + 1] : "."), options.contains("--dedicated")).method_1514();
    }
}

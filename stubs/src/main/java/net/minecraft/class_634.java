// Stand-in for Minecraft: client/network/ClientPlayNetworkHandler (it hands what it sends straight to the server).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_634 {
    final MinecraftServer server;
    final class_3222 player;

    class_634(MinecraftServer server, class_3222 player) { this.server = server; this.player = player; }
    /**
     * Runs it on the server directly, without a packet.
     */
    public boolean method_45731(String command) {
        System.out.println("[sent] command: " + command);
        server.method_3734().run(player.commandSource(), command);
        return true;
    }
    public void method_52787(class_2596 packet) {
        System.out.println("[sent] " + packet);
        packet.apply(player);
    }
}

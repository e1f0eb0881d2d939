// Stand-in for Minecraft: server/PlayerManager.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    final Map<String, Integer> ops = new HashMap<>();

    public class_3324(MinecraftServer server) { this.server = server; }
    public List<class_3222> method_14571() { return players; }
    int level(String name) { return ops.getOrDefault(name, server.method_3816() ? 0 : 4); }
    class_3222 join(GameProfile profile) {
        class_3222 player = new class_3222(server, server.method_30002(), profile, class_8791.method_53821());
        // Fixed spawn point here, unlike Minecraft, which uses saved data or world spawn.
        player.method_5859(0.5, -60, 0.5);
        players.add(player);
        server.method_30002().method_8649(player);
        return player;
    }
}

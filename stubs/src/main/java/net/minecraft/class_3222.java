// Stand-in for Minecraft: server/network/ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_8791 options) { super(world, profile); this.server = server; }
    int permissionLevel() { return server.method_3760().level(profile.getName()); }
    /**
     * Prints for listed players only; Minecraft sends it to the client instead.
     */
    public void method_43496(class_2561 message) { if (server.method_3760().method_14571().contains(this)) System.out.println("[chat] " + message.getString()); }
    class_2168 commandSource() { return new class_2168(this, method_19538(), (class_3218) world, permissionLevel(), profile.getName(), this); }
}

// Stand-in for Minecraft: server/integrated/IntegratedServer.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132(Path worldDir) { super(worldDir, false); }
}

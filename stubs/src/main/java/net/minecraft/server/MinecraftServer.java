// Stand-in for Minecraft: server/MinecraftServer (a dedicated server unless it is the integrated one).
package net.minecraft.server;

import java.nio.file.Path;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer implements class_2165 {
    private final Path worldDir;
    private final boolean dedicated;
    private final class_3218 world = new class_3218(this);
    private final class_2995 scoreboard = new class_2995();
    private final class_4565 storage = new class_4565();
    private final class_3324 players = new class_3324(this);
    private class_2170 commands;

    public MinecraftServer(Path worldDir, boolean dedicated) { this.worldDir = worldDir; this.dedicated = dedicated; }

    public void start() {
        commands = new class_2170(dedicated ? class_2170.class_5364.DEDICATED : class_2170.class_5364.INTEGRATED, class_7923.ACCESS);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    /**
     * Ticks one world and fires only the end-tick event; Minecraft also fires start-tick and ticks
     * all worlds.
     */
    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3218 method_30002() { return world; }
    /**
     * Fixed position here; Minecraft uses the overworld spawn point.
     */
    public class_2168 method_3739() { return new class_2168(this, new class_243(0, -60, 0), world, 4, "Server", null); }
    public void method_43496(class_2561 message) { System.out.println("[console] " + message.getString()); }
    public class_4565 method_22827() { return storage; }
    public Path method_27050(class_5218 path) { return worldDir.resolve(path.path); }
    public class_2170 method_3734() { return commands; }
    public class_3324 method_3760() { return players; }
    public boolean method_3816() { return dedicated; }
    public class_2995 method_3845() { return scoreboard; }
}

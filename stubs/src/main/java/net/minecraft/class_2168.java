// Stand-in for Minecraft: server/command/ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private static final SimpleCommandExceptionType REQUIRES_ENTITY = new SimpleCommandExceptionType(class_2561.method_43470("An entity is required to run this command here"));
    private final class_2165 output;
    private final class_243 pos;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final class_1297 entity;

    public class_2168(class_2165 output, class_243 pos, class_3218 world, int level, String name, class_1297 entity) {
        this.output = output; this.pos = pos; this.world = world; this.level = level; this.name = name; this.entity = entity;
    }
    public class_2168 method_9208(class_243 pos) { return new class_2168(output, pos, world, level, name, entity); }
    public class_2168 method_9232(class_1297 entity) { return new class_2168(output, pos, world, level, entity.method_5477().getString(), entity); }
    public MinecraftServer method_9211() { return world.method_8503(); }
    public class_3218 method_9225() { return world; }
    public class_243 method_9222() { return pos; }
    public class_1297 method_9228() { return entity; }
    public class_1297 method_9229() throws CommandSyntaxException { if (entity == null) throw REQUIRES_ENTITY.create(); return entity; }
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * broadcastToOps is ignored; Minecraft also sends the feedback to other operators when it is
     * true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.method_43496(feedback.get()); }
    /**
     * Errors get an "Error: " prefix here instead of the red formatting Minecraft applies.
     */
    public void method_9213(class_2561 message) { output.method_43496(class_2561.method_43470("Error: ").method_10852(message)); }
}

// Stand-in for Fabric API: client command registration.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_7157;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, access) -> listeners.forEach(l -> l.register(dispatcher, access)));

    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess);
}

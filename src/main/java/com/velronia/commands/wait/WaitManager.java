package com.velronia.commands.wait;

import com.velronia.mixin.CommandBlockInvoker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Counts the paused chains down once per server tick and resumes each when its time is up.
 */
public class WaitManager {
    public static final List<WaitingChain> WAITING = new ArrayList<>();

    public static void tick(MinecraftServer server) {
        // A resumed chain may add new waits; they are counted from this tick on as well.
        for (int i = 0; i < WAITING.size(); i++) {
            WaitingChain chain = WAITING.get(i);
            // Post-decrement compares the old value: ticks 3 resumes on the fourth call, and 0 or
            // less resumes on the first.
            if (chain.ticks-- <= 0) {
                // The chain is removed before it resumes, and i steps back so the entry after it
                // is not skipped.
                WAITING.remove(i--);
                CommandBlockInvoker.invokeExecuteCommandChain(chain.world, chain.pos, chain.facing);
            }
        }
    }
}

package com.velronia.commands.wait;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * A command block chain paused at the block at pos; it resumes in the given facing once ticks
 * reaches zero.
 */
public class WaitingChain {
    public final class_1937 world;
    public final class_2338 pos;
    public final class_2350 facing;
    /**
     * Not final, because WaitManager counts it down in place; it may start at zero or below.
     */
    public int ticks;

    public WaitingChain(class_1937 world, class_2338 pos, class_2350 facing, int ticks) {
        this.world = world;
        this.pos = pos;
        this.facing = facing;
        this.ticks = ticks;
    }
}

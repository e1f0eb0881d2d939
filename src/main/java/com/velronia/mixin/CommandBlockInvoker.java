/*
 * Exposes class_2288's private static method_9779 so it can be called from outside.
 * CommandBlockMixin overwrites that method, so calls made here run its version; Mixin replaces the
 * throwing body.
 */
package com.velronia.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2288;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2288.class)
public interface CommandBlockInvoker {

    @Invoker("method_9779")
    static void invokeExecuteCommandChain(class_1937 world, class_2338 pos, class_2350 facing) {
        throw new AssertionError();
    }
}

/*
 * Makes class_8113.class_8115 implement BlockDisplayEntityAccessor, so code outside that class can
 * set its block state. velronia$setBlockState only forwards to the private method_48883, reached
 * through @Shadow.
 */
package com.velronia.mixin;

import com.velronia.commands.BlockDisplayEntityAccessor;

import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_8113;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_8113.class_8115.class)
public abstract class BlockDisplayEntityMixin implements BlockDisplayEntityAccessor {
    @Shadow @Final private static class_2940<class_2680> field_42416;

    @Shadow
    private void method_48883(class_2680 state) {}

    @Override
    public void velronia$setBlockState(class_2680 state) {
        this.method_48883(state);
    }
}

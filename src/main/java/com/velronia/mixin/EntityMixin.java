/*
 * Gives every entity an extra compound, customData. It is written under "custom_data" at the end
 * of method_5647 and read back at the end of method_5651.
 */
package com.velronia.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    /**
     * Starts as an empty compound for each entity instance.
     */
    @Unique
    private class_2487 customData = new class_2487();


    @Inject(method = "method_5647(Lnet/minecraft/class_2487;)Lnet/minecraft/class_2487;", at = @At("TAIL"))
    private void writeCustomData(class_2487 nbt, CallbackInfoReturnable<class_2487> ci) {
        nbt.method_10566("custom_data", this.customData.method_10553());
    }

    @Inject(method = "method_5651(Lnet/minecraft/class_2487;)V", at = @At("TAIL"))
    private void readCustomData(class_2487 nbt, CallbackInfo ci) {
        // A tag without the key resets customData to an empty compound, so nothing from the
        // entity's earlier state survives a load.
        if (nbt.method_10545("custom_data")) {
            class_2487 data = nbt.method_10562("custom_data");
            this.customData = data.method_10553();
        } else {
            this.customData = new class_2487();
        }
    }
}

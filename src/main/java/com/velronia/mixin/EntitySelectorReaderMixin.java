/*
 * Holds the count range and exclude_self flag while class_2303 parses a selector. When method_9882
 * returns, it copies both onto the selector it built, through EntitySelectorExt as implemented by
 * EntitySelectorMixin.
 */
package com.velronia.mixin;

import com.velronia.extension.EntitySelectorExt;
import com.velronia.extension.EntitySelectorReaderExt;

import net.minecraft.class_2096;
import net.minecraft.class_2300;
import net.minecraft.class_2303;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2303.class)
@Implements(@Interface(iface = EntitySelectorReaderExt.class, prefix = "ve$"))
public class EntitySelectorReaderMixin {
    @Unique
    private class_2096.class_2100 ve$count;
    public void ve$setCount(class_2096.class_2100 count) { this.ve$count = count; }
    public class_2096.class_2100 ve$getCount() { return this.ve$count; }

    /**
     * Defaults to false, so a selector without the option keeps all its entities. A count left
     * null imposes no restriction.
     */
    @Unique
    private boolean ve$excludeSelf;
    public void ve$setExcludeSelf(boolean excludeSelf) { this.ve$excludeSelf = excludeSelf; }
    public boolean ve$getExcludeSelf() { return this.ve$excludeSelf; }


    @Inject(method = "method_9882()Lnet/minecraft/class_2300;", at = @At("RETURN"))
    private void onRead(CallbackInfoReturnable<class_2300> cir) {
        class_2300 selector = cir.getReturnValue();

        // A null result gets nothing. Any error while copying is swallowed, leaving each setting
        // that was not yet copied at its default.
        if (selector != null) {
            try {
                // Push the stored data into the built selector
                ((EntitySelectorExt)selector).setCount(this.ve$count);
                ((EntitySelectorExt)selector).setExcludeSelf(this.ve$excludeSelf);
            } catch (Throwable ignored) {}
        }
    }
}

/*
 * Adds two settings to the class_2300 selector, filled in by EntitySelectorReaderMixin. A count
 * range is checked when method_9816 or method_9813 returns, and a result whose size falls outside
 * the range is replaced with an empty list. For exclude_self, the same two methods store their
 * source in a thread-local on entry. method_9814 then removes that source's entity from its list
 * before the list's size is taken, and the thread-local is cleared on return.
 */
package com.velronia.mixin;

import com.velronia.extension.EntitySelectorExt;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2096;
import net.minecraft.class_2168;
import net.minecraft.class_2300;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2300.class)
@Implements(@Interface(iface = EntitySelectorExt.class, prefix = "ve$"))
public class EntitySelectorMixin {
    /**
     * Null means no count setting, and the returned list is left alone.
     */
    @Unique
    private class_2096.class_2100 ve$count;
    public void ve$setCount(class_2096.class_2100 count) {
        this.ve$count = count;
    }
    public class_2096.class_2100 ve$getCount() {
        return ve$count;
    }

    @Unique
    private boolean excludeSelf = false;
    public void ve$setExcludeSelf(boolean exclude) {
        this.excludeSelf = exclude;
    }
    public boolean ve$getExcludeSelf() {
        return excludeSelf;
    }


    @Inject(method = {"method_9816(Lnet/minecraft/class_2168;)Ljava/util/List;", "method_9813(Lnet/minecraft/class_2168;)Ljava/util/List;"}, at = @At("RETURN"), cancellable = true)
    private <T extends class_1297> void injectGetEntities(class_2168 source, CallbackInfoReturnable<List<T>> cir) {
        // Example: with a range from 1 to 3, a result of 4 entities becomes empty, while a result
        // of 2 entities passes unchanged.
        class_2096.class_2100 restriction = this.ve$count;

        if (restriction != null) {
            List<T> result = cir.getReturnValue();
            // If the list size does not match the requirement, return an empty list
            if (!restriction.method_9054(result.size())) {
                cir.setReturnValue(List.of());
            }
        }
    }


    /**
     * The source is passed through a thread-local because method_9814 does not receive it as a
     * parameter.
     */
    @Unique
    private static final ThreadLocal<class_2168> THREAD_SOURCE = new ThreadLocal<>();

    @Inject(method = {"method_9816(Lnet/minecraft/class_2168;)Ljava/util/List;", "method_9813(Lnet/minecraft/class_2168;)Ljava/util/List;"}, at = @At("HEAD"))
    private void storeSource(class_2168 source, CallbackInfoReturnable<?> cir) {
        THREAD_SOURCE.set(source);
    }

    /**
     * Cleared on return. A lookup that throws leaves it set, but each lookup stores its own source
     * first, so a later one can't pick up a stale source.
     */
    @Inject(method = {"method_9816(Lnet/minecraft/class_2168;)Ljava/util/List;", "method_9813(Lnet/minecraft/class_2168;)Ljava/util/List;"}, at = @At("RETURN"))
    private void clearSource(class_2168 source, CallbackInfoReturnable<?> cir) {
        THREAD_SOURCE.remove();
    }

    /**
     * Runs before a List.size() call in method_9814. If it runs more than once, later passes find
     * nothing more to remove.
     */
    @Inject(method = "method_9814(Lnet/minecraft/class_243;Ljava/util/List;)Ljava/util/List;", at = @At(value = "INVOKE", target = "Ljava/util/List;size()I"))
    private <T extends class_1297> void filterEntitiesBeforeSort(class_243 pos, List<T> entities, CallbackInfoReturnable<List<T>> cir) {
        class_2168 source = THREAD_SOURCE.get();

        // Outside a method_9816 or method_9813 call the thread-local is empty, so nothing is
        // filtered. Entities are removed by identity from the passed list itself.
        if (this.excludeSelf && source != null) {
            class_1297 executor = source.method_9228();

            if (executor == null)
                return;

            entities.removeIf(e -> e == executor);
        }
    }
}

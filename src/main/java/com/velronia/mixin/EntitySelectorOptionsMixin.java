/*
 * Adds the selector options "count" and "exclude_self" after method_9960 has run. Each handler
 * parses its value from the reader's method_9835 and stores it on the reader through
 * EntitySelectorReaderExt, which EntitySelectorReaderMixin implements.
 */
package com.velronia.mixin;

import com.velronia.extension.EntitySelectorReaderExt;

import net.minecraft.class_2096;
import net.minecraft.class_2303;
import net.minecraft.class_2306;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2306.class)
public class EntitySelectorOptionsMixin {

    @Inject(method = "method_9960()V", at = @At("RETURN"))
    private static void addCustomOption(CallbackInfo ci) {
        EntitySelectorOptionsInvoker.velronia$putOption(
                "count",
                reader -> {
                    // Any parse error from method_9060 propagates out of the handler. A repeated
                    // count option replaces the earlier range.
                    class_2096.class_2100 restriction = class_2096.class_2100.method_9060(reader.method_9835());
                    ((EntitySelectorReaderExt)reader).setCount(restriction);
                },
                reader -> true, // No condition
                class_2561.method_43470("Set the count")
        );

        // Register 'exclude_self'
        EntitySelectorOptionsInvoker.velronia$putOption(
                "exclude_self",
                reader -> {
                    // readBoolean accepts only true or false and throws a syntax exception
                    // otherwise.
                    boolean value = reader.method_9835().readBoolean();
                    ((EntitySelectorReaderExt)reader).setExcludeSelf(value);
                },
                reader -> true, // No condition
                class_2561.method_43470("Exclude the source entity")
        );
    }
}

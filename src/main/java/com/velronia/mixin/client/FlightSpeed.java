/*
 * Intercepts the start of method_1598 on class_312 so that, while field_7479 of the player's
 * abilities is set and TemplateModClient.changeSpeedKey is held, each scroll moves the stored
 * speed by 0.05 and skips the original handler; all other scrolls pass through.
 */
package com.velronia.mixin.client;

import com.velronia.TemplateModClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1656;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class FlightSpeed {

    @Shadow
    private class_310 field_1779;

    /**
     * Denna metod kallas rätt innan Minecraft försöker tolka ett scroll-event,
     * vilket låter oss ändra flyghastigheten om spelaren håller inne hastighetstangenten.
     */
    @Inject(method = "method_1598(JDD)V", at = @At("HEAD"), cancellable = true)
    private void onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // The client reference or its player can be null; either case returns early and leaves the
        // original handler to run.
        if (this.field_1779 == null || this.field_1779.field_1724 == null) return;

        if (!this.field_1779.field_1724.method_31549().field_7479) return;

        class_304 changeSpeed = TemplateModClient.changeSpeedKey;
        if (changeSpeed.method_1415()) return;

        if (changeSpeed.method_1434()) {
            class_1656 abilities = this.field_1779.field_1724.method_31549();

            float currentSpeed = abilities.method_7252();
            // Any non-positive vertical value, zero included, counts as a step down.
            float step = (vertical > 0) ? 0.05f : -0.05f;

            // 0 and 1 are passed as bounds, so 0.98 + 0.05 = 1.03 ends up as 1.0.
            float newSpeed = class_3532.method_15363(currentSpeed + step, 0.0f, 1.0f);

            abilities.method_7248(newSpeed);

            // The original scroll handling is cancelled only on this branch, after the speed has
            // been written.
            ci.cancel();
        }
    }
}

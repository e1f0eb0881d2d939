/*
 * Replaces class_3075's method_13430 so that targets whose method_5752 set contains "antikill" are
 * skipped and the others get method_5768. The message depends on the target count and on whether
 * any were skipped. The return value counts only the targets that were not skipped.
 */
package com.velronia.mixin;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3075;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_3075.class)
public class KillCommandMixin {

    @Overwrite
    private static int method_13430(class_2168 source, Collection<? extends class_1297> targets) {
        int ignored = 0;
        for (class_1297 entity : targets) {
            if (entity.method_5752().contains("antikill")) {
                ++ignored;
            } else {
                entity.method_5768();
            }
        }

        // Example: 5 targets with 2 tagged calls method_5768 on 3, reports 3 and 2 through
        // protected.multiple, and returns 3. No targets reports 0 through success.multiple.
        if (targets.size() == 1) {
            class_2561 text = targets.iterator().next().method_5476();
            if (ignored >= 1) {
                source.method_9213(class_2561.method_43469("commands.kill.protected.single", text));
            } else {
                source.method_9226(() -> class_2561.method_43469("commands.kill.success.single", text), true);
            }
        } else if (ignored >= 1) {
            // Copied into a final local because the message lambda can capture only effectively
            // final variables.
            int finalIgnored = ignored;
            source.method_9226(() -> class_2561.method_43469("commands.kill.protected.multiple", targets.size() - finalIgnored, finalIgnored), true);
        } else {
            source.method_9226(() -> class_2561.method_43469("commands.kill.success.multiple", targets.size()), true);
        }

        return targets.size() - ignored;
    }
}

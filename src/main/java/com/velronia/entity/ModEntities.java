/*
 * Registers the hitbox entity type into class_7923.field_41177 under the id
 * vanilla-essentials:hitbox. It is built from HitboxEntity's constructor with a 1 by 1 default
 * size.
 */
package com.velronia.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    public static final class_1299<HitboxEntity> HITBOX_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("vanilla-essentials", "hitbox"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, HitboxEntity::new)
                    .dimensions(class_4048.method_18384(1f, 1f)).build()
    );

    /**
     * Has no body, but calling it forces this class to initialize, which runs the static
     * registration above.
     */
    public static void register() {}
}

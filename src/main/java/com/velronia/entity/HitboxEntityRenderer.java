package com.velronia.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Client renderer for the hitbox; like its model and layers it draws nothing of its own yet.
 */
@Environment(EnvType.CLIENT)
public class HitboxEntityRenderer extends class_897<HitboxEntity> {
    public HitboxEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(HitboxEntity entity) {
        // ClientTest expects exactly this texture id under the vanilla-essentials namespace.
        return class_2960.method_60655("vanilla-essentials", "textures/entity/hitbox.png");
    }
}

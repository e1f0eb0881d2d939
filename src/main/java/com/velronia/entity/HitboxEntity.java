/*
 * Defines an entity whose box size and enabled flag live in three data-tracker entries rather than
 * plain fields. setSize clamps width and height, writes them to the tracker and calls
 * method_18382, which takes the new dimensions from method_18377. method_18377 reads the tracker
 * and answers 0 by 0 while the entity is disabled. method_5674 repeats that recalculation whenever
 * one of the three keys is reported changed. The values are saved in a "scale" compound and an
 * "IsEnabled" flag, and load back as 1 by 1 and enabled when missing.
 */
package com.velronia.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

public class HitboxEntity extends class_1297 {
    // Hitbox scale
    private static final class_2940<Float> WIDTH =
            class_2945.method_12791(HitboxEntity.class, class_2943.field_13320);
    private static final class_2940<Float> HEIGHT =
            class_2945.method_12791(HitboxEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> ENABLED =
            class_2945.method_12791(HitboxEntity.class, class_2943.field_13323);

    /**
     * Bounds that setSize applies to each axis separately: setSize(10, 0.001) stores 5 and 0.01.
     */
    private static final float MAX_SCALE = 5.0f;
    private static final float MIN_SCALE = 0.01f;


    public HitboxEntity(class_1299<? extends HitboxEntity> type, class_1937 world) {
        super(type, world);

        // No-clip, so the hitbox is not pushed out of blocks it overlaps.
        this.field_5960 = true;
        this.setSize(1.0f, 1.0f);
        this.setEnabled(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(WIDTH, 1.0f);
        builder.method_56912(HEIGHT, 1.0f);
        builder.method_56912(ENABLED, true);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // A missing "scale" compound, or a missing key inside it, falls back to 1.0. setSize still
        // clamps loaded values, so a saved width of 8 loads as 5.
        if(nbt.method_10545("scale")) {
            class_2487 scale = nbt.method_10562("scale");
            float width = scale.method_10545("width") ? scale.method_10583("width") : 1.0f;
            float height = scale.method_10545("height") ? scale.method_10583("height") : 1.0f;
            this.setSize(width, height);
        } else {
            this.setSize(1.0f, 1.0f);
        }

        // A missing "IsEnabled" key counts as enabled; only a stored false disables the hitbox.
        this.setEnabled(!nbt.method_10545("IsEnabled") || nbt.method_10577("IsEnabled"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        class_2487 scale = new class_2487();
        scale.method_10548("width", this.getScaleX());
        scale.method_10548("height", this.getScaleY());
        nbt.method_10566("scale", scale);

        nbt.method_10556("IsEnabled", this.isEnabled());
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // Only these three keys affect the box, so updates to other tracker entries skip the
        // recalculation.
        if (data == WIDTH || data == HEIGHT || data == ENABLED) {
            this.method_18382();
        }
    }

    public void setSize(float width, float height) {
        float w = Math.max(MIN_SCALE, Math.min(width, MAX_SCALE));
        float h = Math.max(MIN_SCALE, Math.min(height, MAX_SCALE));

        this.field_6011.method_12778(WIDTH, w);
        this.field_6011.method_12778(HEIGHT, h);

        // Called here as well as from method_5674, so the box follows the new size even when
        // method_5674 is not reached.
        this.method_18382();
    }

    public float getScaleX() {
        return this.field_6011.method_12789(WIDTH);
    }

    public float getScaleY() {
        return this.field_6011.method_12789(HEIGHT);
    }

    public void setEnabled(boolean enabled) {
        this.field_6011.method_12778(ENABLED, enabled);
    }

    public boolean isEnabled() { return this.field_6011.method_12789(ENABLED); }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // While disabled, the size is 0 by 0, and method_5863 and method_30948 also return false.
        if (!isEnabled()) {
            return class_4048.method_18385(0.0f, 0.0f);
        }
        float w = this.getScaleX();
        float h = this.getScaleY();
        return class_4048.method_18385(w, h);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    @Override
    public boolean method_5863() { return isEnabled(); }

    @Override
    public boolean method_30948() {
        return isEnabled();
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public boolean method_5810() {
        return false;
    }
}

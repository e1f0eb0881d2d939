// Stand-in for Minecraft: entity/Entity.
package net.minecraft;

import java.util.*;

public abstract class class_1297 {
    final class_1299<?> type;
    final class_1937 world;
    protected final class_2945 field_6011;
    public boolean field_5960;
    double x, y, z;
    float yaw, pitch;
    UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private String customName;
    private class_4048 dimensions;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.build();
        dimensions = type.dimensions;
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);
    public void method_5674(class_2940<?> data) {}
    public void method_5773() {}
    public class_1299<?> method_5864() { return type; }
    public class_4048 method_18377(class_4050 pose) { return type.dimensions; }
    public void method_18382() { dimensions = method_18377(class_4050.STANDING); }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
    public void method_33574(class_243 pos) { x = pos.field_1352; y = pos.field_1351; z = pos.field_1350; }
    public void method_5859(double x, double y, double z) { method_33574(new class_243(x, y, z)); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5859(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public boolean method_30948() { return false; }
    public boolean method_5863() { return false; }
    public boolean method_5810() { return false; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5687(int level) { return false; }
    public Set<String> method_5752() { return tags; }
    public void method_5768() { world.entities.remove(this); }
    public float method_5739(class_1297 other) { return (float) method_19538().method_1022(other.method_19538()); }
    public class_2561 method_5477() { return customName != null ? class_2561.method_43470(customName) : type.method_5897(); }
    /**
     * Returns the bare name, unlike Minecraft, which adds team decoration and a hover event.
     */
    public class_2561 method_5476() { return method_5477(); }
    double eyeHeight() { return dimensions.height() * 0.85; }
    class_243 eyePos() { return new class_243(x, y + eyeHeight(), z); }
    class_243 look() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /**
     * tickDelta and includeFluids are ignored, unlike Minecraft, which uses them for the camera
     * position and fluid handling; here the ray is sampled every 0.005 blocks and the first block
     * whose state passes the test is hit.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = eyePos(), dir = look();
        class_2338 last = method_24515();
        for (double t = 0; t <= maxDistance; t += 0.005) {
            class_243 at = eye.method_1031(dir.field_1352 * t, dir.field_1351 * t, dir.field_1350 * t);
            class_2338 pos = class_2338.method_49638(at);
            if (pos.equals(last)) continue;
            class_2338 from = last;
            class_2350 side = Arrays.stream(class_2350.values()).filter(d -> pos.method_10093(d).equals(from)).findFirst().orElse(class_2350.field_11036);
            if (!world.method_8320(pos).method_26215()) return new class_3965(at, side, pos, false);
            last = pos;
        }
        return new class_3965(eye.method_1031(dir.field_1352 * maxDistance, dir.field_1351 * maxDistance, dir.field_1350 * maxDistance), class_2350.field_11036, null, false);
    }

    /**
     * Writes id, a string UUID and a plain CustomName, whereas Minecraft's writeNbt leaves id to
     * its callers, stores UUID as an int array and CustomName as JSON text, and writes many more
     * fields.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        class_2499 pos = new class_2499();
        for (double d : new double[] {x, y, z}) pos.add(new NbtPrimitive((byte) 6, d));
        nbt.method_10566("Pos", pos);
        class_2499 rotation = new class_2499();
        for (float f : new float[] {yaw, pitch}) rotation.add(new NbtPrimitive((byte) 5, f));
        nbt.method_10566("Rotation", rotation);
        nbt.method_10582("UUID", uuid.toString());
        class_2499 tagList = new class_2499();
        tags.forEach(t -> tagList.add(new NbtPrimitive((byte) 8, t)));
        nbt.method_10566("Tags", tagList);
        if (customName != null) nbt.method_10582("CustomName", customName);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", 6);
        if (pos.size() == 3) method_5859(pos.number(0), pos.number(1), pos.number(2));
        class_2499 rotation = nbt.method_10554("Rotation", 5);
        if (rotation.size() == 2) { yaw = (float) rotation.number(0); pitch = (float) rotation.number(1); }
        if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
        if (nbt.method_10573("Tags", 9)) {
            tags.clear();
            for (class_2520 tag : nbt.method_10554("Tags", 8)) tags.add((String) ((NbtPrimitive) tag).value());
        }
        if (nbt.method_10545("CustomName")) customName = nbt.method_10558("CustomName");
        method_5749(nbt);
    }
}

// Stand-in for Minecraft: client/render/entity/EntityRenderer (a drawn entity is recorded in the frame).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {}
    public abstract class_2960 method_3931(T entity);
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_310.method_1551().frame.add(class_7923.field_41177.method_10221(entity.method_5864()) + " at " + entity.method_24515() + " with texture " + method_3931(entity));
    }
}

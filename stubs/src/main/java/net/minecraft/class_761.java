// Stand-in for Minecraft: client/render/WorldRenderer (a drawn box is recorded in the frame).
package net.minecraft;

public class class_761 {
    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
        class_243 camera = class_310.method_1551().camera;
        class_310.method_1551().frame.add("box " + box.method_989(camera.field_1352, camera.field_1351, camera.field_1350) + " color " + red + " " + green + " " + blue + " " + alpha);
    }
}

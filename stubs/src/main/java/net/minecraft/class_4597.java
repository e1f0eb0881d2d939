// Stand-in for Minecraft: client/render/VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        public class_4588 getBuffer(class_1921 layer) { return new class_4588() {}; }
        /**
         * Empty here; Minecraft draws buffered geometry.
         */
        public void method_22993() {}
    }
}

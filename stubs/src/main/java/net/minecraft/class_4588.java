// Stand-in for Minecraft: client/render/VertexConsumer.
package net.minecraft;

public interface class_4588 {}

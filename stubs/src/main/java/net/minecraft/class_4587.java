// Stand-in for Minecraft: client/util/math/MatrixStack.
package net.minecraft;

public class class_4587 {}

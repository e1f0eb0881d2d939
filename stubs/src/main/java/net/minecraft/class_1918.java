// Stand-in for Minecraft: world/CommandBlockExecutor.
package net.minecraft;

public class class_1918 implements class_2165 {
    private final class_2586 owner;
    String command = "";
    int successCount;

    class_1918(class_2586 owner) { this.owner = owner; }
    public String method_8289() { return command; }
    public void method_8298(int count) { successCount = count; }
    public boolean method_8301(class_1937 world) {
        successCount = 0;
        if (world.field_9236 || command.isEmpty()) return false;
        if (world.method_8503().method_3734().run(method_8303(), command)) successCount = 1;
        return successCount > 0;
    }
    public class_2168 method_8303() { return new class_2168(this, class_243.method_24953(owner.pos), (class_3218) owner.world, 2, "@", null); }
    public void method_43496(class_2561 message) { System.out.println("[log] [@] " + message.getString()); }
}

// Stand-in for Minecraft: world/CommandBlockExecutor.
package net.minecraft;

public class class_1918 implements class_2165 {
    private final class_2586 owner;
    String command = "";
    int successCount;
    private long lastRun = -1;

    class_1918(class_2586 owner) { this.owner = owner; }
    public String method_8289() { return command; }
    public void method_8298(int count) { successCount = count; }
    public boolean method_8301(class_1937 world) {
        if (world.field_9236 || world.method_8510() == lastRun) return false;
        lastRun = world.method_8510();
        // Runs even where Minecraft would skip it because command blocks are disabled on the
        // server.
        successCount = !command.isEmpty() && world.method_8503().method_3734().run(method_8303(), command) ? 1 : 0;
        return true;
    }
    public class_2168 method_8303() { return new class_2168(this, class_243.method_24953(owner.pos), (class_3218) owner.world, 2, "@", null); }
    public void method_43496(class_2561 message) { System.out.println("[log] [@] " + message.getString()); }
}

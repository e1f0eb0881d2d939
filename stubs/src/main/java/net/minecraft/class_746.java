// Stand-in for Minecraft: client/network/ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_634 field_3944;

    class_746(class_638 world, class_634 networkHandler) {
        super(world, networkHandler.player.profile);
        field_3944 = networkHandler;
        // Shares the server player's inventory and abilities; Minecraft keeps separate client
        // copies.
        inventory = networkHandler.player.inventory;
        abilities = networkHandler.player.abilities;
        sync();
    }
    void sync() {
        class_3222 p = field_3944.player;
        method_5808(p.x, p.y, p.z, p.yaw, p.pitch);
        creative = p.creative;
    }
    int permissionLevel() { return field_3944.player.permissionLevel(); }
    public void method_43496(class_2561 message) { System.out.println("[chat] " + message.getString()); }
}

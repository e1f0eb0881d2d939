// Stand-in for Minecraft: entity/player/PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 implements class_2165 {
    final GameProfile profile;
    class_1661 inventory = new class_1661();
    class_1656 abilities = new class_1656();
    boolean creative = true;

    protected class_1657(class_1937 world, GameProfile profile) { super(class_1299.PLAYER, world); this.profile = profile; uuid = profile.getId(); }
    abstract int permissionLevel();
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return creative; }
    /**
     * overlay is ignored; Minecraft shows such messages above the hotbar instead of in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) { method_43496(message); }
    @Override public boolean method_5687(int level) { return permissionLevel() >= level; }
    @Override public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? inventory.main[inventory.field_7545] : inventory.offHand; }
    @Override public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    @Override public void method_5768() {}
    @Override double eyeHeight() { return 1.62; }
}

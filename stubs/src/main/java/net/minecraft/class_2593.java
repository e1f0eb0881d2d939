// Stand-in for Minecraft: block/entity/CommandBlockBlockEntity.
package net.minecraft;

public class class_2593 extends class_2586 {
    private final class_1918 executor = new class_1918(this);
    private boolean powered, auto;
    boolean conditionMet;

    class_2593(class_2338 pos) { super(pos); }
    public void method_11038(boolean powered) { this.powered = powered; }
    public boolean method_11043() { return powered; }
    public boolean method_11042() { return auto; }
    public class_1918 method_11040() { return executor; }
    public class_2593.class_2594 method_11039() { return world.method_8320(pos).method_26204() instanceof class_2288 b ? b.type : class_2594.REDSTONE; }
    public boolean method_11046() { class_2680 s = world.method_8320(pos); return s.method_26204() instanceof class_2288 && s.method_11654(class_2288.CONDITIONAL); }
    public boolean method_11045() {
        conditionMet = true;
        if (method_11046()) {
            class_2338 behind = pos.method_10093(world.method_8320(pos).method_11654(class_2288.field_10791).method_10153());
            conditionMet = world.method_8321(behind) instanceof class_2593 be && be.executor.successCount > 0;
        }
        return conditionMet;
    }
    @Override void readNbt(class_2487 nbt) {
        executor.command = nbt.method_10558("Command");
        executor.successCount = nbt.method_10550("SuccessCount");
        powered = nbt.method_10577("powered");
        auto = nbt.method_10577("auto");
        conditionMet = nbt.method_10577("conditionMet");
    }
    @Override void writeNbt(class_2487 nbt) {
        nbt.method_10582("Command", executor.command);
        nbt.method_10569("SuccessCount", executor.successCount);
        nbt.method_10556("powered", powered);
        nbt.method_10556("auto", auto);
        nbt.method_10556("conditionMet", conditionMet);
    }

    /**
     * Only two of Minecraft's three command block types exist here.
     */
    public enum class_2594 { field_11922, REDSTONE }
}

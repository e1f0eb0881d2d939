// Stand-in for Minecraft: nbt/NbtList.
package net.minecraft;

import java.util.*;
import java.util.stream.Collectors;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    public byte method_10711() { return 9; }
    public class_2520 get(int i) { return items.get(i); }
    public int size() { return items.size(); }
    public void add(int i, class_2520 e) { items.add(i, e); }
    public class_2520 set(int i, class_2520 e) { return items.set(i, e); }
    public class_2520 remove(int i) { return items.remove(i); }
    public class_2487 method_10602(int i) { return items.get(i) instanceof class_2487 c ? c : new class_2487(); }
    double number(int i) { return items.get(i) instanceof NbtPrimitive p ? p.number() : 0; }
    public class_2499 method_10707() { class_2499 l = new class_2499(); items.forEach(e -> l.add(e.method_10707())); return l; }
    public String method_10714() { return items.stream().map(class_2520::method_10714).collect(Collectors.joining(",", "[", "]")); }
    @Override public String toString() { return method_10714(); }
}

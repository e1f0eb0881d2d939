// Stand-in for Minecraft: command/DataCommandStorage.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_4565 {
    /**
     * In memory only; Minecraft persists it per namespace.
     */
    private final Map<class_2960, class_2487> storage = new LinkedHashMap<>();

    public Stream<class_2960> method_22542() { return storage.keySet().stream(); }
    public class_2487 method_22546(class_2960 id) { return storage.getOrDefault(id, new class_2487()).method_10553(); }
    public void method_22547(class_2960 id, class_2487 nbt) { storage.put(id, nbt); }
}

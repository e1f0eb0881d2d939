// Stand-in for Minecraft: scoreboard/Scoreboard.
package net.minecraft;

import java.util.*;

public class class_269 {
    final Map<String, class_266> objectives = new LinkedHashMap<>();
    final Map<String, Map<class_266, int[]>> scores = new HashMap<>();

    public Collection<class_266> method_1151() { return objectives.values(); }
    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        int[] score = scores.computeIfAbsent(holder.method_5820(), k -> new HashMap<>()).computeIfAbsent(objective, k -> new int[1]);
        return new class_9014() {
            public void method_55410(int value) { score[0] = value; }
            public int method_55413() { return ++score[0]; }
        };
    }
}

// Stand-in for Minecraft: scoreboard/ScoreboardCriterion.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_274 {
    static final Map<String, class_274> CRITERIA = new HashMap<>();
    public static final class_274 DUMMY = method_37270("dummy");

    private class_274() {}
    public static class_274 method_37270(String name) {
        class_274 criterion = new class_274();
        CRITERIA.put(name, criterion);
        return criterion;
    }
}

// Stand-in for Minecraft: command/EntitySelector.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_2300 {
    final int limit;
    final boolean self, players;
    private final boolean nearest, random;
    private final String name;
    private final Predicate<class_1297> predicate;

    class_2300(class_2303 reader) {
        limit = reader.limit; self = reader.self; players = reader.players; nearest = reader.nearest; random = reader.random;
        name = reader.name; predicate = reader.predicate;
    }

    public List<? extends class_1297> method_9816(class_2168 source) {
        if (players) return method_9813(source);
        return method_9814(source.method_9222(), matching(source, class_1297.class));
    }

    public List<class_3222> method_9813(class_2168 source) {
        return method_9814(source.method_9222(), matching(source, class_3222.class));
    }

    private <T extends class_1297> List<T> matching(class_2168 source, Class<T> type) {
        // Looks only in the source's world; Minecraft searches every loaded world unless
        // position-based options restrict it.
        List<class_1297> candidates = self ? (source.method_9228() == null ? List.of() : List.of(source.method_9228())) : source.method_9225().entities;
        List<T> found = new ArrayList<>();
        for (class_1297 e : candidates) {
            if (type.isInstance(e) && (name == null || name.equals(e.method_5477().getString())) && predicate.test(e)) found.add(type.cast(e));
        }
        return found;
    }

    private <T extends class_1297> List<T> method_9814(class_243 pos, List<T> entities) {
        if (nearest && entities.size() > 1) entities.sort(Comparator.comparingDouble(e -> e.method_19538().method_1022(pos)));
        if (random && entities.size() > 1) Collections.shuffle(entities);
        return new ArrayList<>(entities.subList(0, Math.min(limit, entities.size())));
    }
}

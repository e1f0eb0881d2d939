// Stand-in for Brigadier: a sorted, duplicate-free set of completions.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final StringRange range;
    private final List<Suggestion> suggestions;
    public Suggestions(StringRange range, List<Suggestion> list) {
        Map<String, Suggestion> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
        for (Suggestion s : list) sorted.putIfAbsent(s.getText(), s);
        this.range = range;
        this.suggestions = List.copyOf(sorted.values());
    }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(StringRange.at(0), List.of())); }
    public StringRange getRange() { return range; }
    public List<Suggestion> getList() { return suggestions; }
    public boolean isEmpty() { return suggestions.isEmpty(); }
}

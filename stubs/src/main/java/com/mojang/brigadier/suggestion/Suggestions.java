// Stand-in for Brigadier: a sorted, duplicate-free set of completions.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> suggestions;
    /**
     * Sorts and drops duplicates in the constructor; Brigadier does that in create.
     */
    public Suggestions(List<Suggestion> list) {
        Map<String, Suggestion> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
        for (Suggestion s : list) sorted.putIfAbsent(s.getText(), s);
        this.suggestions = List.copyOf(sorted.values());
    }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
    public List<Suggestion> getList() { return suggestions; }
}

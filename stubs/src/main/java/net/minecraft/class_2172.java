// Stand-in for Minecraft: command/CommandSource.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface class_2172 {
    boolean method_9259(int level);

    static CompletableFuture<Suggestions> method_9257(Stream<class_2960> ids, SuggestionsBuilder builder) {
        String typed = builder.getRemaining();
        ids.filter(id -> id.toString().startsWith(typed) || id.method_12836().equals("minecraft") && id.method_12832().startsWith(typed)).forEach(id -> builder.suggest(id.toString()));
        return builder.buildFuture();
    }
}

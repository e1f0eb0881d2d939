// Stand-in for Minecraft: command/suggestion/SuggestionProviders.
package net.minecraft;

import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.stream.StreamSupport;

public class class_2321 {
    public static final SuggestionProvider<class_2168> field_10935 = (context, builder) -> class_2172.method_9257(
        StreamSupport.stream(class_7923.field_41177.spliterator(), false).filter(class_1299::method_5896).map(class_7923.field_41177::method_10221), builder);
}

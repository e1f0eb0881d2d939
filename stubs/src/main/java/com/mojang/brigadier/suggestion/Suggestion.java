// Stand-in for Brigadier: one completion text for a span of the input.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public class Suggestion {
    private final StringRange range;
    private final String text;
    public Suggestion(StringRange range, String text) { this.range = range; this.text = text; }
    public StringRange getRange() { return range; }
    public String getText() { return text; }
}

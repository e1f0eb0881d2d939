// Stand-in for Brigadier: a node matching a fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;
    public LiteralCommandNode(LiteralArgumentBuilder<S> b) { super(b); literal = b.getLiteral(); }
    public String getLiteral() { return literal; }
    public String getName() { return literal; }
    public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
        int start = reader.getCursor(), end = start + literal.length();
        String s = reader.getString();
        if (!s.startsWith(literal, start) || end < s.length() && s.charAt(end) != ' ') throw BuiltInExceptions.EXPECTED_LITERAL.createWithContext(reader, literal);
        reader.setCursor(end);
        context.withNode(this, StringRange.between(start, end));
    }
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) return builder.suggest(literal).buildFuture();
        return Suggestions.empty();
    }
}

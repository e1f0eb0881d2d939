// Stand-in for Brigadier: registers, parses, runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import static com.mojang.brigadier.exceptions.BuiltInExceptions.*;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();
    public RootCommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { LiteralCommandNode<S> node = command.build(); root.addChild(node); return node; }
    public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }
    public ParseResults<S> parse(StringReader command, S source) { return parse(root, command, new CommandContextBuilder<>(source, root, command.getCursor())); }
    private ParseResults<S> parse(CommandNode<S> node, StringReader original, CommandContextBuilder<S> soFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        long bestScore = -1;
        CommandNode<S> literal = node.getChild(original.getRemaining().split(" ", 2)[0]);
        for (CommandNode<S> child : literal instanceof LiteralCommandNode ? List.of(literal) : node.getChildren()) {
            if (child instanceof LiteralCommandNode && child != literal || !child.canUse(soFar.getSource())) continue;
            CommandContextBuilder<S> context = soFar.copy();
            StringReader reader = new StringReader(original.getString());
            reader.setCursor(original.getCursor());
            try {
                // Only CommandSyntaxException is caught below, so a RuntimeException thrown by a
                // node's parse escapes this method. Brigadier's dispatcher instead wraps such an
                // exception in a CommandSyntaxException and records it as that node's error.
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') throw EXPECTED_SEPARATOR.createWithContext(reader);
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            context.withCommand(child.getCommand());
            CommandNode<S> target = child.getRedirect();
            ParseResults<S> result = new ParseResults<>(context, reader, Map.of());
            if (reader.canRead(target == null ? 2 : 1)) {
                reader.skip();
                if (target == null) result = parse(child, reader, context);
                else {
                    ParseResults<S> sub = parse(target, reader, new CommandContextBuilder<>(soFar.getSource(), target, reader.getCursor()));
                    result = new ParseResults<>(context.withChild(sub.getContext()), sub.getReader(), sub.getExceptions());
                }
            }
            long score = result.getReader().canRead() || !result.getExceptions().isEmpty() ? result.getReader().getCursor()
                    : result.getContext().getLastChild().getCommand() != null ? Long.MAX_VALUE : Long.MAX_VALUE - 1;
            if (score > bestScore) {
                best = result;
                bestScore = score;
            }
        }
        return best != null ? best : new ParseResults<>(soFar, original, errors);
    }
    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead() && parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
        if (reader.canRead() && !parse.getContext().getNodes().isEmpty()) throw UNKNOWN_ARGUMENT.createWithContext(reader);
        if (reader.canRead() || parse.getContext().getLastChild().getCommand() == null) throw UNKNOWN_COMMAND.createWithContext(reader);
        return run(parse.getContext().build(reader.getString()), false);
    }
    /**
     * No result consumer is told of each command's outcome here. Brigadier's dispatcher reports
     * every run, failed forks included, to the consumer set on it.
     */
    private int run(CommandContext<S> context, boolean forked) throws CommandSyntaxException {
        if (context.getChild() == null) {
            int result = context.getCommand().run(context);
            return forked ? 1 : result;
        }
        boolean fork = forked || context.isForked();
        int total = 0;
        try {
            RedirectModifier<S> modifier = context.getRedirectModifier();
            for (S source : modifier == null ? List.of(context.getSource()) : modifier.apply(context)) {
                try {
                    total += run(context.getChild().copyFor(source), fork);
                } catch (CommandSyntaxException e) {
                    if (!fork) throw e;
                }
            }
        } catch (CommandSyntaxException e) {
            if (!fork) throw e;
        }
        return total;
    }
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        CommandContextBuilder<S> context = parse.getContext().getLastChild();
        List<ParsedCommandNode<S>> nodes = context.getNodes();
        int n = nodes.size(), start = context.getRange().getStart();
        CommandNode<S> parent = context.getRootNode();
        if (n > 0) {
            StringRange last = nodes.get(n - 1).getRange();
            boolean done = last.getEnd() < input.length();
            start = done ? last.getEnd() + 1 : last.getStart();
            if (done || n > 1) parent = nodes.get(done ? n - 1 : n - 2).getNode();
        }
        CommandContext<S> built = context.build(input);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            try {
                if (child.canUse(context.getSource())) futures.add(child.listSuggestions(built, new SuggestionsBuilder(input, start)));
            } catch (CommandSyntaxException ignored) {
            }
        }
        // The merged suggestions keep only their text and carry no replaced span. Brigadier merges
        // them into one Suggestions covering the combined range.
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(v -> {
            List<Suggestion> all = new ArrayList<>();
            for (CompletableFuture<Suggestions> f : futures) all.addAll(f.join().getList());
            return new Suggestions(all);
        });
    }
}

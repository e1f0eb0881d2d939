// Stand-in for Brigadier: a node of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = s -> true;
    private CommandNode<S> redirect;
    private RedirectModifier<S> modifier;
    private boolean forks;
    private Command<S> command;
    protected CommandNode(ArgumentBuilder<S, ?> b) {
        if (b == null) return;
        command = b.getCommand();
        requirement = b.getRequirement();
        redirect = b.getRedirect();
        modifier = b.getRedirectModifier();
        forks = b.isFork();
        for (CommandNode<S> c : b.getArguments()) addChild(c);
    }
    public abstract String getName();
    public abstract void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException;
    public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    public CommandNode<S> getRedirect() { return redirect; }
    public RedirectModifier<S> getRedirectModifier() { return modifier; }
    public boolean isFork() { return forks; }
    public Predicate<S> getRequirement() { return requirement; }
    public boolean canUse(S source) { return requirement.test(source); }
    /**
     * Accepts a RootCommandNode as a child, unlike Brigadier, which throws
     * UnsupportedOperationException; Brigadier also files each child in separate literal and
     * argument maps, which this stub lacks.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.putIfAbsent(node.getName(), node);
        if (old == null) return;
        if (node.command != null) old.command = node.command;
        for (CommandNode<S> c : node.getChildren()) old.addChild(c);
    }
}

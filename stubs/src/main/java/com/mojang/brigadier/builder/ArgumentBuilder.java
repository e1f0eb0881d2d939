// Stand-in for Brigadier: fluent base for building command nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.*;
import java.util.Collection;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final RootCommandNode<S> arguments = new RootCommandNode<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;
    private CommandNode<S> target;
    private RedirectModifier<S> modifier;
    private boolean forks;
    protected abstract T getThis();
    public abstract CommandNode<S> build();
    public T then(ArgumentBuilder<S, ?> argument) { return then(argument.build()); }
    /**
     * A child is accepted even after fork has set a target. Brigadier's builder throws
     * IllegalStateException when adding children to a redirected node.
     */
    public T then(CommandNode<S> node) {
        arguments.addChild(node);
        return getThis();
    }
    public Collection<CommandNode<S>> getArguments() { return arguments.getChildren(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public Command<S> getCommand() { return command; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public Predicate<S> getRequirement() { return requirement; }
    /**
     * Nothing checks that the builder has no children yet. Brigadier throws IllegalStateException
     * when forwarding a node that has children.
     */
    public T fork(CommandNode<S> target, RedirectModifier<S> modifier) {
        this.target = target;
        this.modifier = modifier;
        this.forks = true;
        return getThis();
    }
    public CommandNode<S> getRedirect() { return target; }
    public RedirectModifier<S> getRedirectModifier() { return modifier; }
    public boolean isFork() { return forks; }
}

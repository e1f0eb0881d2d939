// Stand-in for Brigadier: an immutable parsed command ready to run.
package com.mojang.brigadier.context;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final CommandContextBuilder<S> parsed;
    private final CommandContext<S> child;
    public CommandContext(S source, String input, CommandContextBuilder<S> parsed, CommandContext<S> child) {
        this.source = source;
        this.input = input;
        this.parsed = parsed;
        this.child = child;
    }
    public CommandContext<S> copyFor(S source) { return source == this.source ? this : new CommandContext<>(source, input, parsed, child); }
    /**
     * A missing name gives a NullPointerException and a wrong class gives a ClassCastException at
     * the caller. Brigadier's context throws IllegalArgumentException in both cases.
     */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) { return (V) parsed.getArguments().get(name).getResult(); }
    public S getSource() { return source; }
    public CommandContext<S> getChild() { return child; }
    public Command<S> getCommand() { return parsed.getCommand(); }
    public CommandNode<S> getRootNode() { return parsed.getRootNode(); }
    public List<ParsedCommandNode<S>> getNodes() { return parsed.getNodes(); }
    private CommandNode<S> last() { return getNodes().isEmpty() ? getRootNode() : getNodes().get(getNodes().size() - 1).getNode(); }
    public RedirectModifier<S> getRedirectModifier() { return last().getRedirectModifier(); }
    public boolean isForked() { return last().isFork(); }
}

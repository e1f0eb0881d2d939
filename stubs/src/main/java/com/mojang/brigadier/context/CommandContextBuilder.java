// Stand-in for Brigadier: the mutable context filled in while parsing.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandContextBuilder<S> {
    private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
    private final List<ParsedCommandNode<S>> nodes = new ArrayList<>();
    private final CommandNode<S> rootNode;
    private final S source;
    private Command<S> command;
    private CommandContextBuilder<S> child;
    private StringRange range;
    public CommandContextBuilder(S source, CommandNode<S> rootNode, int start) {
        this.source = source;
        this.rootNode = rootNode;
        this.range = StringRange.at(start);
    }
    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> c = new CommandContextBuilder<>(source, rootNode, 0);
        c.arguments.putAll(arguments);
        c.nodes.addAll(nodes);
        c.command = command;
        c.child = child;
        c.range = range;
        return c;
    }
    public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) { arguments.put(name, argument); return this; }
    public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }
    public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange r) {
        nodes.add(new ParsedCommandNode<>(node, r));
        range = StringRange.between(Math.min(range.getStart(), r.getStart()), Math.max(range.getEnd(), r.getEnd()));
        return this;
    }
    public CommandContextBuilder<S> withChild(CommandContextBuilder<S> child) { this.child = child; return this; }
    public CommandContext<S> build(String input) { return new CommandContext<>(source, input, copy(), child == null ? null : child.build(input)); }
    public CommandContextBuilder<S> getLastChild() { return child == null ? this : child.getLastChild(); }
    public Map<String, ParsedArgument<S, ?>> getArguments() { return arguments; }
    public List<ParsedCommandNode<S>> getNodes() { return nodes; }
    public S getSource() { return source; }
    public CommandContextBuilder<S> getChild() { return child; }
    public Command<S> getCommand() { return command; }
    public CommandNode<S> getRootNode() { return rootNode; }
    public StringRange getRange() { return range; }
}

// Stand-in for Brigadier: maps a context to the sources a redirect runs with.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;

public interface RedirectModifier<S> {
    Collection<S> apply(CommandContext<S> c) throws CommandSyntaxException;
}

/*
 * Registers a /count command that takes an entity selector, reports how many entities it matched
 * as "Counted: N" and returns N as the command result.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;

public class CountCommand 
{
	public static void register(CommandDispatcher<class_2168> dispatcher)
	{
		dispatcher.register(class_2170.method_9247("count").requires((command) -> command.method_9259(2))
			.then(class_2170.method_9244("target", class_2186.method_9306())
				.executes((commandContext) -> {
					// method_9306 allows a selector that matches several entities, so the
					// collection size is the count.
					Collection<? extends class_1297> targets = class_2186.method_9317(commandContext, "target");

					int entities = targets.size();
					commandContext.getSource().method_9226(() -> {
						return class_2561.method_43470(String.format("Counted: %d", entities));
					}, false);

					// Returning the count, not 1, lets anything that reads the command's result
					// use the number directly.
					return entities;
				})
			)
		);
	}
}

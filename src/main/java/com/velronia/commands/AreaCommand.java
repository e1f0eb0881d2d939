package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

/**
 * Operator-only command that reports how many blocks the inclusive box between two corners holds.
 */
public class AreaCommand
{
	/**
	 * Both names below are registered with the same tree, and this one requires the same check as
	 * scan and tp.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher)
	{
		dispatcher.register(class_2170.method_9247("area").requires((source) -> source.method_9259(2))
			.then(class_2170.method_9244("from", class_2262.method_9698())
				.then(class_2170.method_9244("to", class_2262.method_9698())
					.executes((commandContext) -> {
						// The corners may come in either order; abs makes "2 1 3 0 0 0" give the
						// same 24 as "0 0 0 2 1 3".
						class_2338 from = class_2262.method_48299(commandContext, "from");
						class_2338 to = class_2262.method_48299(commandContext, "to");

						// Both corners are part of the box, so 0 0 0 to 2 1 3 holds 3 * 2 * 4 = 24 blocks.
						int blocks = (Math.abs(from.method_10263() - to.method_10263()) + 1)
							* (Math.abs(from.method_10264() - to.method_10264()) + 1)
							* (Math.abs(from.method_10260() - to.method_10260()) + 1);

						commandContext.getSource().method_9226(() -> {
							return class_2561.method_43470("Area: " + blocks + " blocks");
						}, false);

						// Brigadier passes this return value on as the command's result, so the
						// result is the block count too.
						return blocks;
					})
				)
			)
		);
	}
}

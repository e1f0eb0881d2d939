/*
 * Registers /ifpowered, which succeeds with "Block powered" and result 1 when the method_49803
 * check on the given position matches the expected state, and otherwise fails with NOT_POWERED.
 * The optional not argument inverts the check, and both branches share execute for that decision.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class IfPoweredCommand 
{
	private static final SimpleCommandExceptionType NOT_POWERED = new SimpleCommandExceptionType(class_2561.method_43470("Block not powered"));

	public static void register(CommandDispatcher<class_2168> dispatcher)
	{
		dispatcher.register(class_2170.method_9247("ifpowered").requires((source) -> source.method_9259(2))
			.then(class_2170.method_9244("pos", class_2262.method_9698())
				.executes((commandContext) -> {
					class_2338 pos = class_2262.method_48299(commandContext, "pos");
					// Without not, false is passed, so only a position that passes the check
					// succeeds.
					if (execute(commandContext, pos, false)) {
						commandContext.getSource().method_9226(() -> {
							return class_2561.method_43470("Block powered");
						}, false);
						return 1;
					}

					throw NOT_POWERED.create();
				})
				.then(class_2170.method_9244("not", BoolArgumentType.bool())
					.executes((commandContext) -> {
						class_2338 pos = class_2262.method_48299(commandContext, "pos");
						Boolean not = BoolArgumentType.getBool(commandContext, "not");
						if (execute(commandContext, pos, not)) {
							// The message stays "Block powered" even when not is true and the
							// success came from a position that failed the check.
							commandContext.getSource().method_9226(() -> {
								return class_2561.method_43470("Block powered");
							}, false);
							return 1;
						}
	
						throw NOT_POWERED.create();
					})
				)
			)
		);
	}

	/**
	 * The Boolean result is unboxed by the callers' if tests.
	 */
	private static Boolean execute(CommandContext<class_2168> commandContext, class_2338 pos, Boolean not) {
		Boolean powered = commandContext.getSource().method_9225().method_49803(pos);
		// Acts as exclusive-or: powered true with not false gives true, powered false with not
		// true gives true, and equal values give false.
		return (powered && !not) || (!powered && not);
	}
}

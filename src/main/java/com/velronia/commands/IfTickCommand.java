/*
 * Registers /iftick, which passes with "Test passed" and result 1 when the method_8510 value is a
 * multiple of the given tick, and fails with "Test failed" otherwise.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class IfTickCommand {
	private static final SimpleCommandExceptionType CONDITION_FAILED = new SimpleCommandExceptionType(class_2561.method_43470("Test failed"));

	public static void register(CommandDispatcher<class_2168> dispatcher)
	{
		dispatcher.register(class_2170.method_9247("iftick").requires((source) -> source.method_9259(2))
			.then(class_2170.method_9244("tick", IntegerArgumentType.integer(0))
				.executes((commandContext) -> {
					// integer(0) rejects negative ticks while parsing, so tick is zero or more
					// here.
					int tick = IntegerArgumentType.getInteger(commandContext, "tick");
					long time = commandContext.getSource().method_9225().method_8510();

					// Prints both values to standard output on every run, pass or fail.
					System.out.println("Tick: " + tick + ", Time: " + time);

					// Tick 0 always passes and is never used as a divisor; e.g. tick 20 passes at
					// time 400 and fails at time 410.
					if (tick != 0 && time % tick != 0)
					{
						throw CONDITION_FAILED.create();
					}

					commandContext.getSource().method_9226(() -> {
						return class_2561.method_43470("Test passed");
					}, false);
					return 1;
				}))
		);
	}
}

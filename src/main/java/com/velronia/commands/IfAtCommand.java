/*
 * Registers /ifat as a forking node. It takes a targets selector and two corner positions, builds
 * a box with class_3341.method_34390, and hands the rest of the command, parsed again from the
 * dispatcher root, one source per target inside that box. Targets outside the box get no source,
 * so when none are inside, the rest of the command does not run.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_3341;

public class IfAtCommand{
	public static void register(CommandDispatcher<class_2168> dispatcher)
	{
		dispatcher.register(class_2170.method_9247("ifat").requires((src) -> src.method_9259(2))
			.then(class_2170.method_9244("targets", class_2186.method_9306())
				.then(class_2170.method_9244("from", class_2262.method_9698())
					.then(class_2170.method_9244("to", class_2262.method_9698())
						.fork(dispatcher.getRoot(), commandContext -> {
							Collection<? extends class_1297> targets = class_2186.method_9317(commandContext, "targets");
							class_2338 from = class_2262.method_48299(commandContext, "from");
							class_2338 to = class_2262.method_48299(commandContext, "to");
		
							class_3341 box = class_3341.method_34390(from, to);
		
							// Each entity's method_19538 value becomes a block position before the
							// box test, and method_9232 turns each kept entity into the source
							// that the forked command runs with.
							return targets.stream().filter(e -> box.method_14662(class_2338.method_49638(e.method_19538()))).map(e -> commandContext.getSource().method_9232(e)).collect(Collectors.toList());
						})
					)
				)
			)
		);
	}
}

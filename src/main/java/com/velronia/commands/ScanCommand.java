/*
 * Registers the "scan" command, which reads two corners and a block argument, visits every
 * position of the inclusive box between them and counts those whose block type matches. The count
 * goes to the source as feedback and is also returned as the command result.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2257;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

/**
 * Operator-only command that counts the blocks of one type in the inclusive box between two
 * corners.
 */
public class ScanCommand
{
	/**
	 * registryAccess is handed to the block argument so that it can resolve the typed block name.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess)
	{
		dispatcher.register(class_2170.method_9247("scan").requires((source) -> source.method_9259(2))
			.then(class_2170.method_9244("from", class_2262.method_9698())
				.then(class_2170.method_9244("to", class_2262.method_9698())
					.then(class_2170.method_9244("block", class_2257.method_9653(registryAccess))
						.executes((commandContext) -> {
							class_2338 from = class_2262.method_48299(commandContext, "from");
							class_2338 to = class_2262.method_48299(commandContext, "to");
							// Only the block type is compared, as in findblock; properties are ignored.
							class_2248 block = class_2257.method_9655(commandContext, "block").method_9494().method_26204();
							class_3218 world = commandContext.getSource().method_9225();

							int found = 0;
							// Each axis runs from the smaller to the larger coordinate, so the
							// corners may come in either order: from x 52 to x 50 still visits 50,
							// 51 and 52.
							for (int x = Math.min(from.method_10263(), to.method_10263()); x <= Math.max(from.method_10263(), to.method_10263()); x++)
							{
								for (int y = Math.min(from.method_10264(), to.method_10264()); y <= Math.max(from.method_10264(), to.method_10264()); y++)
								{
									for (int z = Math.min(from.method_10260(), to.method_10260()); z <= Math.max(from.method_10260(), to.method_10260()); z++)
									{
										// There is one lookup per position, so the work grows with
										// the volume of the box.
										if (world.method_8320(new class_2338(x, y, z)).method_27852(block)) found++;
									}
								}
							}

							// The feedback lambda needs an effectively final copy, because found
							// changes inside the loops.
							int finalFound = found;
							commandContext.getSource().method_9226(() -> {
								return class_2561.method_43470("Found " + finalFound + " blocks");
							}, false);

							return found;
						})
					)
				)
			)
		);
	}
}

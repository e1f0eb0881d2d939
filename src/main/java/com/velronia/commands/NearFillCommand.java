/*
 * Registers /nearfill, which fills a box reaching dx, dy and dz blocks out on each side of the
 * source's block position with the given block. With the replace branch, only positions whose
 * current block matches the replace argument are changed. execute walks every position in the box
 * and returns 1 whatever it changed.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2247;
import net.minecraft.class_2257;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_7157;

public class NearFillCommand 
{
	public static void register(CommandDispatcher dispatcher, class_7157 registryAccess)
	{
		dispatcher.register(class_2170.method_9247("nearfill").requires((command) -> command.method_9259(2))
			.then(class_2170.method_9244("dx", IntegerArgumentType.integer(0))
				.then(class_2170.method_9244("dy", IntegerArgumentType.integer(0))
					.then(class_2170.method_9244("dz", IntegerArgumentType.integer(0))
						.then(class_2170.method_9244("block", class_2257.method_9653(registryAccess))
							.executes((commandContext) -> {
								int dx = IntegerArgumentType.getInteger(commandContext, "dx");
								int dy = IntegerArgumentType.getInteger(commandContext, "dy");
								int dz = IntegerArgumentType.getInteger(commandContext, "dz");
								class_2247 block = class_2257.method_9655(commandContext, "block");

								return execute(commandContext, dx, dy, dz, block, null);
							})
							.then(class_2170.method_9247("replace")
								.then(class_2170.method_9244("replace", class_2257.method_9653(registryAccess))
									.executes((commandContext) -> {
										int dx = IntegerArgumentType.getInteger(commandContext, "dx");
										int dy = IntegerArgumentType.getInteger(commandContext, "dy");
										int dz = IntegerArgumentType.getInteger(commandContext, "dz");
										class_2247 block = class_2257.method_9655(commandContext, "block");
										class_2247 replace = class_2257.method_9655(commandContext, "replace");

										return execute(commandContext, dx, dy, dz, block, replace);
									})
								)
							)
						)
					)
				)
			)
		);
    }

	private static int execute(CommandContext<class_2168> commandContext, int dx, int dy, int dz, class_2247 block, class_2247 replace)
	{
		class_243 vec = commandContext.getSource().method_9222();
		// Each component of method_9222 goes through class_3532.method_15357 to give the integer
		// centre of the box.
		class_2338 pos = new class_2338(class_3532.method_15357(vec.field_1352), class_3532.method_15357(vec.field_1351), class_3532.method_15357(vec.field_1350));

		// Each axis spans 2*d+1 positions: dx=1, dy=0, dz=2 covers 3 × 1 × 5 = 15 positions.
		int minX = pos.method_10263() - dx;
		int maxX = pos.method_10263() + dx;
		int minY = pos.method_10264() - dy;
		int maxY = pos.method_10264() + dy;
		int minZ = pos.method_10260() - dz;
		int maxZ = pos.method_10260() + dz;
		
		for (int x = minX; x <= maxX; x++)
		{
			for (int y = minY; y <= maxY; y++)
			{
				for (int z = minZ; z <= maxZ; z++)
				{
					class_2338 blockPos = new class_2338(x, y, z);
					
					// replace is null only when the first branch called execute, and then every
					// position in the box is set.
					if (replace == null)
					{
						commandContext.getSource().method_9225().method_8501(blockPos, block.method_9494());
					}
					else
					{
						// Only positions whose current block passes the method_27852 check against
						// the replace argument's block are written; all others stay as they were.
						if (commandContext.getSource().method_9225().method_8320(blockPos).method_27852(replace.method_9494().method_26204()))
						{
							commandContext.getSource().method_9225().method_8501(blockPos, block.method_9494());
						}
					}
				}
			}
		}

		// The result is always 1; the number of changed positions is not reported.
		return 1;
	}
}

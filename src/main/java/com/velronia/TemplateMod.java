/*
 * Sets up the server side of the mod: entities are registered first, then every custom command is
 * added when the command dispatcher is built, with the built-in teleport and tp nodes swapped for
 * the mod's own. Two lifecycle hooks follow: snapshot setup runs as the server starts, and
 * WaitManager.tick runs at the end of every server tick. The remaining handlers keep scoreboard
 * objectives in step with player actions, using the criterion objects made from "right_click" and
 * "op_permission" that the lambdas capture.
 */
package com.velronia;

import com.velronia.commands.ActivateCommand;
import com.velronia.commands.AdvancedSummonCommand;
import com.velronia.commands.AreaCommand;
import com.velronia.commands.CompareCommand;
import com.velronia.commands.ConvertCommand;
import com.velronia.commands.CountCommand;
import com.velronia.commands.DistanceCommand;
import com.velronia.commands.FindBlockCommand;
import com.velronia.commands.IfAtCommand;
import com.velronia.commands.IfPoweredCommand;
import com.velronia.commands.IfTickCommand;
import com.velronia.commands.NearFillCommand;
import com.velronia.commands.RandomTpCommand;
import com.velronia.commands.RaycastCommand;
import com.velronia.commands.RunCommand;
import com.velronia.commands.ScanCommand;
import com.velronia.commands.SnapshotCommand;
import com.velronia.commands.TpCommand;
import com.velronia.commands.wait.WaitCommand;
import com.velronia.commands.wait.WaitManager;
import com.velronia.entity.ModEntities;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1802;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;
import net.minecraft.class_9015;

public class TemplateMod implements ModInitializer {
	
    @Override
    public void onInitialize() {
        ModEntities.register();
        
    	// The lambda runs whenever the dispatcher is built, so each command lands in that same
    	// dispatcher and tree.
    	CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Register my commands
			ActivateCommand.register(dispatcher);
			ConvertCommand.register(dispatcher);
			AdvancedSummonCommand.register(dispatcher, registryAccess);
			RaycastCommand.register(dispatcher, registryAccess);
			CompareCommand.register(dispatcher);
			CountCommand.register(dispatcher);
			IfTickCommand.register(dispatcher);
			DistanceCommand.register(dispatcher);
			RandomTpCommand.register(dispatcher);
			NearFillCommand.register(dispatcher, registryAccess);
			ScanCommand.register(dispatcher, registryAccess);
			IfAtCommand.register(dispatcher);
			AreaCommand.register(dispatcher);
			FindBlockCommand.register(dispatcher, registryAccess);
			IfPoweredCommand.register(dispatcher);
			SnapshotCommand.register(dispatcher);
			WaitCommand.register(dispatcher);
			RunCommand.register(dispatcher);

			// Replace teleport command
			dispatcher.getRoot().getChildren().removeIf(node -> 
				node.getName().equals("teleport") || node.getName().equals("tp")
			);
			// This runs after the removeIf, so any node it adds is not caught by the name filter
			// on teleport and tp.
			TpCommand.register(dispatcher);
		});

		// Set up the snapshot command when the server starts
		ServerLifecycleEvents.SERVER_STARTING.register(server -> {
			SnapshotCommand.setup(server);
		});

		// Wait Command: Register the tick manager
        ServerTickEvents.END_SERVER_TICK.register(WaitManager::tick);

		// Detect right click on a block
		class_274 rightClickCriterion = class_274.method_37270("right_click");
		// Both return paths give class_1269.field_5811, so scoring never changes the result this
		// callback reports.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Scores change only when world.field_9236 is false; otherwise control falls through
			// to the shared return.
			if (!world.field_9236) {
				// Ignore if player's main hand is empty
				if (player.method_6047().method_31574(class_1802.field_8162)) {
					return class_1269.field_5811;
				}
				
				class_269 scoreboard = world.method_8428();
				scoreboard.method_1151().stream()
					.filter(it -> {
						// The criterion is matched by reference to the object captured above, not
						// by comparing names.
						return it.method_1116() == rightClickCriterion;
					}).forEach(it -> {
						System.out.println("Incrementing score for " + player.method_5477().getString());
						// The player's name string is the score holder key, and method_55413 is
						// applied once per matching objective for each use.
						scoreboard.method_1180(
							class_9015.method_55422(
								player.method_5477().getString()
							),
							it
						).method_55413();
					});
			}

			return class_1269.field_5811;
		});

		// Detect right click on air
		UseItemCallback.EVENT.register((player, world, hand) -> {
			// Unlike the block callback there is no empty-hand check here, so any use of an item
			// counts.
			if (!world.field_9236) {
				class_269 scoreboard = world.method_8428();
				scoreboard.method_1151().stream()
					.filter(it -> {
						return it.method_1116() == rightClickCriterion;
					}).forEach(it -> {
						scoreboard.method_1180(
							class_9015.method_55422(
								player.method_5477().getString()
							),
							it
						).method_55413();
					});
			}

			// The result wraps the stack in the hand that was used.
			return class_1271.method_22430(player.method_5998(hand));
		});
		
		// Detect if a player has op
		class_274 opCriterion = class_274.method_37270("op_permission");
		// Runs every tick and returns at once unless server.method_3816() is true.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (!server.method_3816()) {
				return;
			}

			for (class_3222 player : server.method_3760().method_14571()) {
				class_269 scoreboard = server.method_3845();
				scoreboard.method_1151().stream()
					.filter(it -> {
						return it.method_1116() == opCriterion;
					}).forEach(it -> {
						var score = scoreboard.method_1180(
							class_9015.method_55422(
								player.method_5477().getString()
							),
							it
						);

						// The score is rewritten every tick: for example, a player who passes
						// method_5687(2) gets 1, and after losing that level the next tick sets 0.
						score.method_55410(player.method_5687(2) ? 1 : 0);
					});
			}
		});
	}
}

/*
 * Registers a client-side /coords command whose save, remove, copy and list branches keep named
 * block positions in one JSON file, grouped by world. Every branch first asks getWorld for a key
 * ("S:" or "M:" plus a name) and stops early when it returns null. Each operation reads the whole
 * file and parses it into a root object that maps world keys to objects of name to [x, y, z]
 * arrays. It works on that object in memory, and save and remove then write the whole root back.
 * setup creates the file holding {}; if the file is missing, every read throws IOException and the
 * commands report failure or stay silent.
 */
package com.velronia.commands;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5218;

@Environment(EnvType.CLIENT)
public class CoordsCommand {
	/**
	 * Shared Gson instance used only to turn the root object back into text; parsing goes through
	 * JsonParser instead.
	 */
	private static final Gson gson = new Gson();
	/**
	 * Single store path, resolved once when the class loads from the File in field_1697; every
	 * method reads and writes only this file.
	 */
	private static final Path file = class_310.method_1551().field_1697.toPath().resolve("saved_cords.json");

	/**
	 * Builds one literal tree; the leaf lambdas return 1 when the action happened and 0 when it
	 * did not, except copy, which always returns 1.
	 */
	public static void register(CommandDispatcher dispatcher)
	{
		// Register a new clientside command in the clientside dispatcher
		dispatcher.register(ClientCommandManager.literal("coords")
			.then(ClientCommandManager.literal("save")
				.then(ClientCommandManager.argument("name", StringArgumentType.word()).executes(context -> {
					// StringArgumentType.word() accepts only one unquoted word, so names never
					// contain spaces and can be joined with commas in list.
					String name = StringArgumentType.getString(context, "name");
					// A false result covers both no world loaded and a failed read or write, so
					// the player sees the same message for either.
					if (!saveCurrentCoords(name)) {
						context.getSource().sendFeedback(class_2561.method_43470("Position could not be saved").method_27692(class_124.field_1061));
						return 0;
					}
					// Saving a name that already exists in this world replaces its position,
					// because JsonObject.add overwrites the key.
					context.getSource().sendFeedback(class_2561.method_43470("Position saved as " + name));
					return 1;
				}))
			)
			.then(ClientCommandManager.literal("remove")
				.then(ClientCommandManager.argument("name", StringArgumentType.word()).suggests(CoordsCommand::suggestNames).executes(context -> {
					String name = StringArgumentType.getString(context, "name");
					// False when there is no world, the world has no entry, the name is absent, or
					// file access throws.
					if (!removeSavedCoords(name)) {
						context.getSource().sendFeedback(class_2561.method_43470("Position could not be removed").method_27692(class_124.field_1061));
						return 0;
					}
					context.getSource().sendFeedback(class_2561.method_43470("Position removed"));
					return 1;
				}))
			)
			.then(ClientCommandManager.literal("copy")
				.then(ClientCommandManager.argument("name", StringArgumentType.word()).suggests(CoordsCommand::suggestNames).executes(context -> {
					String name = StringArgumentType.getString(context, "name");
					// The helper sends its own feedback, including the does-not-exist message, so
					// this branch returns 1 either way.
					copySavedCoordsToClipboard(name, context);
					return 1;
				}))
			)
			.then(ClientCommandManager.literal("list").executes(context -> {
				String worldKey = getWorld();
				if (worldKey == null) return 0;

				try {
					String content = Files.readString(file);
					JsonObject root = JsonParser.parseString(content).getAsJsonObject();

					// A world with no entry is treated as an empty object, so it reaches the
					// no-saved-positions message instead of failing.
					JsonObject worldObj = root.has(worldKey) ? root.getAsJsonObject(worldKey) : new JsonObject();
					
					Set<String> coords = worldObj.keySet();
					// An empty world returns 0; an IOException skips the messages and falls
					// through to the return of 1 below.
					if (coords.isEmpty()) {
						context.getSource().sendFeedback(class_2561.method_43470("No saved positions"));
						return 0;
					}

					// Gson's JsonObject keeps insertion order, so names print in the order they
					// were first saved, e.g. "Saved positions: home, base".
					context.getSource().sendFeedback(class_2561.method_43470("Saved positions: " + String.join(", ", coords)));
				} catch (IOException e) {
					e.printStackTrace();
				}

				return 1;
			})
		));
	}

	public static void setup()
	{
		try {
			// Create the file
			if (!Files.exists(file)) {
				Files.createFile(file);
				Files.writeString(file, "{}");
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Get the identifier (save folder name or server address) of the current SP/MP world/server
	private static String getWorld()
	{
		class_310 client = class_310.method_1551();
		// A null field_1687 is taken to mean no world, and every caller turns the null key into a
		// no-op or a failure.
		if (client.field_1687 == null) return null;
		
		// The "S:" and "M:" prefixes keep keys from the two branches apart even when the text
		// after them is the same.
		if (client.method_1542())
		{
			// The key is "S:" plus the file name of the parent of the path that method_27050
			// returns for class_5218.field_24188.
			return "S:" + client.method_1576().method_27050(class_5218.field_24188).getParent().getFileName().toString();
		}
		else
		{
			return "M:" + client.method_1558().field_3761.toString();
		}
	}

	// Save the current coords as the specified name to the json file
	private static boolean saveCurrentCoords(String name)
	{
		String worldKey = getWorld();
		if (worldKey == null) return false;

		// The position is read before the file, so the saved point is where the player stood when
		// the command ran.
		class_2338 pos = class_310.method_1551().field_1724.method_24515();
		try
		{
			String content = Files.readString(file);
			JsonObject root = JsonParser.parseString(content).getAsJsonObject();

			JsonObject worldObj = root.has(worldKey) ? root.getAsJsonObject(worldKey) : new JsonObject();

			// Stored as a three-element array in the order method_10263, method_10264,
			// method_10260, e.g. [12, 64, -30]; copy reads it back in that same order as x, y, z.
			JsonArray posArray = new JsonArray();
			posArray.add(pos.method_10263());
			posArray.add(pos.method_10264());
			posArray.add(pos.method_10260());

			worldObj.add(name, posArray);
			// Putting the world object back is needed when it was just created; for an existing
			// one it replaces the key with the same object.
			root.add(worldKey, worldObj);
			
			// The whole file is rewritten with the compact Gson output on every save.
			Files.writeString(file, gson.toJson(root));
			return true;
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	// Remove the specified coords from the json file
	private static boolean removeSavedCoords(String name)
	{
		String worldKey = getWorld();
		if (worldKey == null) return false;

		try
		{
			String content = Files.readString(file);
			JsonObject root = JsonParser.parseString(content).getAsJsonObject();

			// A missing world key or name returns false before any write, so the file stays
			// unchanged.
			if (!root.has(worldKey)) return false;

			JsonObject worldObj = root.getAsJsonObject(worldKey);
			if (worldObj.remove(name) == null) return false;

			// Dropping an emptied world object keeps empty entries out of the root; list treats a
			// missing key like an empty one anyway.
			if (worldObj.entrySet().isEmpty()) root.remove(worldKey);
			else root.add(worldKey, worldObj);

			Files.writeString(file, gson.toJson(root));
			return true;
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	// Copy the specified coords to the user's clipboard
	private static void copySavedCoordsToClipboard(String name, CommandContext<FabricClientCommandSource> context)
	{
		String worldKey = getWorld();
		if (worldKey == null) return;

		try
		{
			String content = Files.readString(file);
			JsonObject root = JsonParser.parseString(content).getAsJsonObject(); 

			// A missing world and a missing name give the same message, and neither changes the
			// file.
			if (!root.has(worldKey)) {
				context.getSource().sendFeedback(class_2561.method_43470("Position does not exist").method_27692(class_124.field_1061));
				return;
			}

			JsonObject worldObj = root.getAsJsonObject(worldKey);
			if (!worldObj.has(name)) {
				context.getSource().sendFeedback(class_2561.method_43470("Position does not exist").method_27692(class_124.field_1061));
				return;
			}
			
			JsonArray posArray = worldObj.getAsJsonArray(name);

			// Indexes 0, 1 and 2 are read as x, y and z, matching the order saveCurrentCoords
			// writes.
			int x = posArray.get(0).getAsInt();
			int y = posArray.get(1).getAsInt();
			int z = posArray.get(2).getAsInt();

			// Space-separated text, e.g. the array [12, 64, -30] becomes "12 64 -30".
			String coords = x + " " + y + " " + z;
			class_310.method_1551().field_1774.method_1455(coords);

			context.getSource().sendFeedback(class_2561.method_43470("Position copied to clipboard"));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives tab-completion for remove and copy from the current world's saved names. It returns
	 * empty suggestions when there is no world or no entry. After an IOException it returns the
	 * builder's suggestions, which are still empty, because the read fails before the loop.
	 */
	private static CompletableFuture<Suggestions> suggestNames(CommandContext<?> context, SuggestionsBuilder builder)
	{
		String worldKey = getWorld();
		if (worldKey == null) return Suggestions.empty();

		try
		{
			String content = Files.readString(file);
			JsonObject root = JsonParser.parseString(content).getAsJsonObject(); 

			if (!root.has(worldKey)) return Suggestions.empty();

			JsonObject worldObj = root.getAsJsonObject(worldKey);

			for (String name : worldObj.keySet())
			{
				builder.suggest(name);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return builder.buildFuture();
	}
}

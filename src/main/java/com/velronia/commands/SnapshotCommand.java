/*
 * Saves a box of blocks from the source's world into a named NBT file, and can later place those
 * blocks back or delete the file. setup must run before any subcommand, because it sets the
 * SNAPSHOT_FOLDER path that save, restore, remove and the name suggestions all resolve against.
 * Saving stores, under "blocks", each position's state data with absolute x, y, z and any block
 * entity data; restoring reads that list in the same order and sets each block at its recorded
 * position. Each subcommand reports success or failure through messages and returns 1 to Brigadier
 * either way.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_5218;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class SnapshotCommand {

    /**
     * This is null until setup runs. It is static, so every subcommand and SNAPSHOT_SUGGESTIONS
     * share it.
     */
    private static Path SNAPSHOT_FOLDER;

    public static void setup(MinecraftServer server) {
        // The folder is data/snapshots under the directory that method_27050 returns for
        // class_5218.field_24188.
        SNAPSHOT_FOLDER = server.method_27050(class_5218.field_24188).resolve("data").resolve("snapshots");
    
        // mkdirs also creates any missing parent folders; an existing folder is left as it is.
        if (!SNAPSHOT_FOLDER.toFile().exists()) {
            SNAPSHOT_FOLDER.toFile().mkdirs();
        }
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("snapshot")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("save")
                        .then(class_2170.method_9244("from", class_2262.method_9698())
                                .then(class_2170.method_9244("to", class_2262.method_9698())
                                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                                .executes(commandContext -> {
                                                    String name = StringArgumentType.getString(commandContext, "name");
                                                    class_2338 from = class_2262.method_48299(commandContext, "from");
                                                    class_2338 to = class_2262.method_48299(commandContext, "to");
                                                    // Without filterAir every position in the box is
                                                    // stored.
                                                    saveSnapshot(commandContext, from, to, name, false);
                                                    return 1;
                                                })
                                                .then(class_2170.method_9244("filterAir", BoolArgumentType.bool()).executes(commandContext -> {
                                                    String name = StringArgumentType.getString(commandContext, "name");
                                                    class_2338 from = class_2262.method_48299(commandContext, "from");
                                                    class_2338 to = class_2262.method_48299(commandContext, "to");
                                                    boolean filterAir = BoolArgumentType.getBool(commandContext, "filterAir");
                                                    saveSnapshot(commandContext, from, to, name, filterAir);
                                                    return 1;
                                                }))
                                        )
                                )
                        )
                )
                .then(class_2170.method_9247("restore")
                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                .suggests(SNAPSHOT_SUGGESTIONS)
                                .executes(commandContext -> {
                                    String name = StringArgumentType.getString(commandContext, "name");
                                    loadSnapshot(commandContext, name);
                                    return 1;
                                })
                        )
                )
                .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                .suggests(SNAPSHOT_SUGGESTIONS)
                                .executes(commandContext -> {
                                    String name = StringArgumentType.getString(commandContext, "name");
                                    removeSnapshot(commandContext, name);
                                    return 1;
                                })
                        )
                )
        );
    }

    private static void saveSnapshot(CommandContext<class_2168> commandContext, class_2338 from, class_2338 to, String name, boolean filterAir) {
        // The box is normalised like the other commands. From (0,64,0) to (2,65,1) gives 3 by 2 by
        // 2, so 12 entries without the filter.
        int minX = Math.min(from.method_10263(), to.method_10263());
        int maxX = Math.max(from.method_10263(), to.method_10263());
        int minY = Math.min(from.method_10264(), to.method_10264());
        int maxY = Math.max(from.method_10264(), to.method_10264());
        int minZ = Math.min(from.method_10260(), to.method_10260());
        int maxZ = Math.max(from.method_10260(), to.method_10260());

        class_2499 blocks = new class_2499();

        // Positions are visited with X outermost and Z innermost; restore places entries in this
        // stored order.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = commandContext.getSource().method_9225().method_8320(pos);

                    // With filterAir, positions where method_26215 is true are left out of the
                    // file entirely, so a restore never touches those positions.
                    if (!filterAir || !state.method_26215()) {
                        class_2586 blockEntity = commandContext.getSource().method_9225().method_8321(pos);
                        // The state data comes from method_10686, and the absolute coordinates are
                        // added to the same compound. Restore places blocks by these stored
                        // coordinates, not relative to where the command is run.
                        class_2487 blockData = class_2512.method_10686(state);
                        blockData.method_10569("x", x);
                        blockData.method_10569("y", y);
                        blockData.method_10569("z", z);

                        if (blockEntity != null) {
                            // Block entity data is nested under "BlockEntityTag", which
                            // loadSnapshot checks for a compound.
                            class_2487 beNbt = blockEntity.method_38242(commandContext.getSource().method_9225().method_30349());
                            blockData.method_10566("BlockEntityTag", beNbt);
                        }

                        blocks.add(blockData);
                    }
                }
            }
        }

        // Files.newOutputStream with no options creates the file or truncates it, so saving under
        // an existing name replaces that snapshot.
        try (OutputStream out = new BufferedOutputStream(Files.newOutputStream(SNAPSHOT_FOLDER.resolve(name + ".nbt")))) {
            class_2487 root = new class_2487();
            root.method_10566("blocks", blocks);
            class_2507.method_10634(root, out);
            commandContext.getSource().method_9226(() -> class_2561.method_43470("Snapshot '" + name + "' saved"), false);
        } catch (IOException e) {
            // A write failure only sends an error message; the executor still returns 1.
            commandContext.getSource().method_9213(class_2561.method_43470("Failed to save snapshot"));
        }
    }

    /**
     * Each entry's block is set at its stored absolute position. When the entry carries block
     * entity data, the block entity is rebuilt from it and added to the world.
     */
    private static void loadSnapshot(CommandContext<class_2168> commandContext, String name) {
        try (InputStream in = Files.newInputStream(SNAPSHOT_FOLDER.resolve(name + ".nbt"))) {
            // A missing file raises an IOException here and ends in the "Failed to load snapshot"
            // message, with nothing placed.
            class_2487 root = class_2507.method_10629(in, class_2505.method_53898());
            // 10 is the NBT compound tag type
            class_2499 blocks = root.method_10554("blocks", 10);
            class_1937 world = commandContext.getSource().method_9225();

            for (int i = 0; i < blocks.size(); i++) {
                class_2487 blockData = blocks.method_10602(i);
                int x = blockData.method_10550("x");
                int y = blockData.method_10550("y");
                int z = blockData.method_10550("z");
                class_2338 pos = new class_2338(x, y, z);

                // The state is read back from the entry using the world's lookup for
                // class_7924.field_41254.
                class_2680 state = class_2512.method_10681(
                    world.method_30349().method_46762(class_7924.field_41254),
                    blockData
                );
                world.method_8652(pos, state, 3);

                // Only entries whose "BlockEntityTag" is a compound (type 10) get block entity
                // handling.
                if (blockData.method_10573("BlockEntityTag", 10)) {
                    class_2487 beNbt = blockData.method_10562("BlockEntityTag");
                    // The stored data is overwritten with the entry's own coordinates before it
                    // goes to method_11005 together with pos.
                    beNbt.method_10569("x", x);
                    beNbt.method_10569("y", y);
                    beNbt.method_10569("z", z);

                    class_2586 blockEntity = class_2586.method_11005(pos, state, beNbt, world.method_30349());
                    // When method_11005 returns null the block stays placed, but no block entity
                    // is added.
                    if (blockEntity != null) {
                        world.method_8438(blockEntity);
                        blockEntity.method_5431();
                        world.method_8413(pos, state, state, 3);
                    }
                }

                // Called for every restored position, with or without a block entity, using the
                // block from state and 1.
                world.method_39279(pos, state.method_26204(), 1);
            }
        } catch (IOException e) {
            commandContext.getSource().method_9213(class_2561.method_43470("Failed to load snapshot"));
        }
    }

    private static void removeSnapshot(CommandContext<class_2168> commandContext, String name) {
        try {
            // deleteIfExists returns false, without throwing, when no such file exists; that case
            // becomes the "not found" message.
            boolean deleted = Files.deleteIfExists(SNAPSHOT_FOLDER.resolve(name + ".nbt"));
            if (deleted) {
                commandContext.getSource().method_9226(() -> class_2561.method_43470("Snapshot '" + name + "' removed"), false);
            } else {
                commandContext.getSource().method_9213(class_2561.method_43470("Snapshot '" + name + "' not found"));
            }
        } catch (IOException e) {
            commandContext.getSource().method_9213(class_2561.method_43470("Failed to remove snapshot"));
        }
    }

    /**
     * Although declared after register, this static field is set when the class is initialised,
     * which finishes before register can run.
     */
    private static final SuggestionProvider<class_2168> SNAPSHOT_SUGGESTIONS = (context, builder) -> {
        // Files.list returns only the folder's direct entries. An IOException, such as a missing
        // folder, is swallowed, so the list is empty.
        try (Stream<Path> files = Files.list(SNAPSHOT_FOLDER)) {
            files
                .filter(path -> path.toString().endsWith(".nbt"))
                .map(Path::getFileName)
                .map(path -> path.toString().replace(".nbt", ""))
                .forEach(builder::suggest);
        } catch (IOException e) {
        }

        // buildFuture completes with whatever names were added, or with none.
        return builder.buildFuture();
    };
}

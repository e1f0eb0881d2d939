/*
 * Registers a summoning command, restricted to permission level 2, with two modes. One mode fills
 * every block position of a box with one entity each; the other spawns a given number of entities
 * at the caller's position. Both modes accept an optional NBT compound, and each pair of branches
 * differs only in whether that compound comes from the argument or starts empty. Both
 * implementations write the entity type's id into the compound, let the entity-loading call build
 * the entity from it, then reposition it, add it to the world and report back to the source.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2179;
import net.minecraft.class_2262;
import net.minecraft.class_2321;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7157;
import net.minecraft.class_7733;
import net.minecraft.class_7924;

public class AdvancedSummonCommand {

    /**
     * registryAccess is needed to build the entity-type argument, which resolves names against the
     * entity-type registry.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {

        // /advancedsummon area [from_pos] [to_pos] [entity] [nbt]
        dispatcher.register(
            class_2170.method_9247("advancedsummon")
                .requires(source -> source.method_9259(2)) // permission level 2+
                .then(class_2170.method_9247("area")
                    .then(class_2170.method_9244("from", class_2262.method_9698())
                        .then(class_2170.method_9244("to", class_2262.method_9698())
                            .then(class_2170.method_9244("entity", class_7733.method_45603(registryAccess, class_7924.field_41266))
                                .suggests(class_2321.field_10935)
                                .executes(ctx -> {
                                    class_2338 from = class_2262.method_48299(ctx, "from");
                                    class_2338 to = class_2262.method_48299(ctx, "to");
                                    class_6880.class_6883<class_1299<?>> entityType = class_7733.method_45610(ctx, "entity");
                                    // A new empty compound per run means the id written later is
                                    // the only data the entity receives.
                                    class_2487 nbt = new class_2487(); // empty if not provided
                                    return summonArea(ctx.getSource(), from, to, entityType, nbt);
                                })
                                .then(class_2170.method_9244("nbt", class_2179.method_9284())
                                    .executes(ctx -> {
                                        class_2338 from = class_2262.method_48299(ctx, "from");
                                        class_2338 to = class_2262.method_48299(ctx, "to");
                                        class_6880.class_6883<class_1299<?>> entityType = class_7733.method_45610(ctx, "entity");
                                        class_2487 nbt = class_2179.method_9285(ctx, "nbt");
                                        return summonArea(ctx.getSource(), from, to, entityType, nbt);
                                    })
                                )
                            )
                        )
                    )
                )
                // /advancedsummon multiple [amount] [entity] [nbt]
                .then(class_2170.method_9247("multiple")
                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("entity", class_7733.method_45603(registryAccess, class_7924.field_41266))
                            .suggests(class_2321.field_10935)
                            .executes(ctx -> {
                                int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                class_6880.class_6883<class_1299<?>> entityType = class_7733.method_45610(ctx, "entity");
                                class_2487 nbt = new class_2487();
                                summonMultiple(ctx.getSource(), amount, entityType, nbt);
                                // This mode always returns 1, however many entities were actually
                                // created.
                                return 1;
                            })
                            .then(class_2170.method_9244("nbt", class_2179.method_9284())
                                .executes(ctx -> {
                                    int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                    class_6880.class_6883<class_1299<?>> entityType = class_7733.method_45610(ctx, "entity");
                                    class_2487 nbt = class_2179.method_9285(ctx, "nbt");
                                    summonMultiple(ctx.getSource(), amount, entityType, nbt);
                                    return 1;
                                })
                            )
                        )
                    )
                )
        );
    }

    // ---- Implementation for /advancedsummon area ----
    private static int summonArea(class_2168 source, class_2338 from, class_2338 to, class_6880.class_6883<class_1299<?>> entityType, class_2487 nbt) {
        class_3218 world = source.method_9225();

        int count = 0;

        // Corners may be given in any order; min and max normalize them so the loops always count
        // upward. Example: from (2,64,5) to (0,65,4) gives x 0..2, y 64..65 and z 4..5, which is
        // 3×2×2 = 12 positions.
        int xMin = Math.min(from.method_10263(), to.method_10263());
        int xMax = Math.max(from.method_10263(), to.method_10263());
        int yMin = Math.min(from.method_10264(), to.method_10264());
        int yMax = Math.max(from.method_10264(), to.method_10264());
        int zMin = Math.min(from.method_10260(), to.method_10260());
        int zMax = Math.max(from.method_10260(), to.method_10260());

        // The bounds are inclusive, so a box whose two corners are equal still yields one
        // position.
        for (int x = xMin; x <= xMax; x++) {
            for (int y = yMin; y <= yMax; y++) {
                for (int z = zMin; z <= zMax; z++) {
                    // The same compound is reused for every position, and the id written next
                    // replaces any id the user supplied, so the entity argument always decides the
                    // type.
                    class_2338 pos = new class_2338(x, y, z);

                    // Add required id
                    nbt.method_10582("id", entityType.method_40237().method_29177().toString());

                    // Summon entity using NBT
                    class_1297 entity = class_1299.method_17842(nbt, world, e -> {
                        // The entity is moved to the horizontal center of the block at its bottom
                        // face and keeps its own yaw and pitch: block (3,64,-2) becomes (3.5,
                        // 64.0, -1.5).
                        e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                                e.method_36454(), e.method_36455());
                        return e;
                    });

                    // Only entities that were both created and accepted by the world are counted,
                    // so the total can be lower than the number of positions.
                    if (entity != null && world.method_8649(entity)) {
                        count++;
                    }
                }
            }
        }

        // Copied into an effectively final local so the feedback lambda can capture it.
        int finalCount = count;
        source.method_9226(() -> class_2561.method_43470("Summoned " + finalCount + " entities in area."), true);
        return finalCount;
    }

    // ---- Implementation for /advancedsummon multiple ----
    private static void summonMultiple(class_2168 source, int amount, class_6880.class_6883<class_1299<?>> entityType, class_2487 nbt) {
        class_3218 world = source.method_9225();

        // If the name is still empty after the loop, no entity was built, and that selects the
        // error message below.
        String entityName = ""; // track last entity name for feedback
        for (int i = 0; i < amount; i++) {
            // Copy the nbt for each entity to avoid accumulation
            class_2487 nbtCopy = nbt.method_10553();
            nbtCopy.method_10582("id", entityType.method_40237().method_29177().toString());

            // The position is read from the source on each pass but stays the same, so every
            // entity is placed on one point, the source's own position.
            double x = source.method_9222().field_1352;
            double y = source.method_9222().field_1351;
            double z = source.method_9222().field_1350;

            class_1297 entity = class_1299.method_17842(nbtCopy, world, e -> {
                e.method_5808(x, y, z, e.method_36454(), e.method_36455());
                return e;
            });

            // The name is recorded whenever an entity was built, independent of the result of the
            // add call.
            if (entity != null) {
                world.method_8649(entity);
                entityName = entity.method_5476().getString();
            }
        }

        if (entityName.isEmpty()) {
            source.method_9213(class_2561.method_43470("No entities summoned"));
        } else {
            String finalEntityName = entityName;
            // The message quotes the requested amount, not a count of spawned entities, together
            // with the display name of the last entity built.
            source.method_9226(() -> class_2561.method_43470("Summoned " + amount + " entities of " + finalEntityName), true);
        }
    }
}

/*
 * Registers a command, restricted to permission level 2, that filters a set of entities by
 * comparing one NBT value of each against a reference value, then continues execution as each
 * matching entity. The reference comes either from one other entity's data or from a named command
 * storage. Each branch resolves the reference path and takes its first match, then walks the
 * targets and reads the target path from their serialized data. Both branches use fork, so the
 * rest of the command line runs once per returned source, and an empty result list runs nothing.
 */
package com.velronia.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2203;
import net.minecraft.class_2232;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2960;

public class CompareCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("compare").requires(command -> command.method_9259(2))
                .then(class_2170.method_9244("target", class_2186.method_9306())
                    .then(class_2170.method_9244("target-path", class_2203.method_9360())
                        .then(class_2170.method_9247("entity")
                            .then(class_2170.method_9244("compare-target", class_2186.method_9309())
                                .then(class_2170.method_9244("compare-path", class_2203.method_9360())
                                    .fork(dispatcher.getRoot(), context -> {
                                        class_2203.class_2209 targetPath = class_2203.method_9358(context, "target-path");
                                        class_2203.class_2209 comparePath = class_2203.method_9358(context, "compare-path");

                                        // target accepts many entities, while compare-target must
                                        // resolve to exactly one.
                                        Collection<? extends class_1297> collection = class_2186.method_9317(context, "target");
                                        class_1297 entity = class_2186.method_9313(context, "compare-target");

                                        class_2487 compareEntityNBT = new class_2487();
                                        // The entity's full data is written into a fresh compound
                                        // so the path can be evaluated against it.
                                        entity.method_5647(compareEntityNBT);
                                        // Unlike the per-target lookup below, a failure here is
                                        // not caught, so it propagates out of the modifier and
                                        // ends the command.
                                        List<class_2520> compareNBT = comparePath.method_9366(compareEntityNBT);

                                        if (compareNBT.isEmpty())
                                            return List.of();

                                        // Only the first match counts: a path such as Tags[] on an
                                        // entity tagged a and b compares just a.
                                        class_2520 compareKey = compareNBT.get(0);

                                        List<class_2168> list = new ArrayList<>();
                                        for (class_1297 target : collection) {

                                            class_2487 entityNBT = new class_2487();
                                            target.method_5647(entityNBT);
                                            List<class_2520> nbt;
                                            // Targets that lack the path are skipped rather than
                                            // treated as unequal; the lookup throws for them.
                                            try {
                                                nbt = targetPath.method_9366(entityNBT);
                                            } catch (CommandSyntaxException e) {
                                                continue;
                                            }
                                            if (nbt.isEmpty()) continue;
                                            class_2520 key = nbt.get(0);

                                            // Equality is the tag's own equals, so the whole value
                                            // must match, including the nested contents of
                                            // compounds and lists.
                                            if (key.equals(compareKey)) {
                                                // Each match becomes a copy of the current source,
                                                // placed at the target's position and carrying the
                                                // target as its entity; the forked command then runs
                                                // with that source.
                                                list.add(context.getSource().method_9208(target.method_19538()).method_9232(target));
                                            }
                                        }
                                        return list;
                                    })
                                )
                            )
                        )
                        .then(class_2170.method_9247("storage")
                            .then(class_2170.method_9244("storage", class_2232.method_9441())
                                .suggests((commandContext, suggestionsBuilder) -> class_2172.method_9257(commandContext.getSource().method_9211().method_22827().method_22542(), suggestionsBuilder))
                                .then(class_2170.method_9244("storage-path", class_2203.method_9360())
                                    .fork(dispatcher.getRoot(), context -> {
                                        class_2203.class_2209 targetPath = class_2203.method_9358(context, "target-path");
                                        class_2203.class_2209 comparePath = class_2203.method_9358(context, "storage-path");

                                        Collection<? extends class_1297> collection = class_2186.method_9317(context, "target");
                                        class_2960 storage = class_2232.method_9443(context, "storage");

                                        // The reference compound is the storage's contents under
                                        // that id, and the suggestions above offer the ids already
                                        // present in storage.
                                        class_2487 compareEntityNBT = context.getSource().method_9211().method_22827().method_22546(storage);
                                        List<class_2520> compareNBT = comparePath.method_9366(compareEntityNBT);

                                        if (compareNBT.isEmpty())
                                            return List.of();

                                        class_2520 compareKey = compareNBT.get(0);

                                        List<class_2168> list = new ArrayList<>();
                                        // This branch filters the same way as the entity branch:
                                        // targets whose path lookup throws or returns nothing are
                                        // skipped, and only the first match is compared.
                                        for (class_1297 entity : collection) {

                                            class_2487 entityNBT = new class_2487();
                                            entity.method_5647(entityNBT);
                                            List<class_2520> nbt;
                                            try {
                                                nbt = targetPath.method_9366(entityNBT);
                                            } catch (CommandSyntaxException e) {
                                                continue;
                                            }
                                            if (nbt.isEmpty()) continue;
                                            class_2520 key = nbt.get(0);

                                            if (key.equals(compareKey)) {
                                                // For instance, with a reference of Health 20.0f, a
                                                // target whose Health path yields 20.0f is kept and
                                                // one that yields 14.0f is dropped.
                                                list.add(context.getSource().method_9208(entity.method_19538()).method_9232(entity));
                                            }
                                        }
                                        return list;
                                    })
                                )
                            )
                        )
                    )
                )
        );
    }
}

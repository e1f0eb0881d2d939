/*
 * Drives the client features in singleplayer through typed lines. Slash lines are chat commands,
 * and lines such as hand, look, press, hold and scroll act as player input. Results are read from
 * "[chat]", "[clipboard]", "[sent]" and "[render]" lines.
 */
package com.velronia;

import static com.velronia.Game.printed;
import static com.velronia.Game.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client commands, key bindings and renderers in singleplayer. */
class ClientTest {
    @BeforeAll
    static void start() throws IOException {
        Game.start();
    }

    @Test
    void coordsSaveListCopyAndRemove() throws IOException {
        printed(type("/coords save home"), "[chat] Position saved as home");
        // Singleplayer positions are stored in saved_cords.json under the key "S:world".
        assertTrue(Files.readString(Game.runDir.resolve("saved_cords.json")).contains("\"S:world\":{\"home\":[0,-60,0]}"));
        printed(type("/coords list"), "[chat] Saved positions: home");
        printed(type("suggest /coords copy "), "[chat] Suggestions: home");
        printed(type("/coords copy home"), "[clipboard] 0 -60 0", "[chat] Position copied to clipboard");
        printed(type("/coords copy nowhere"), "[chat] Position does not exist");
        printed(type("/coords remove home"), "[chat] Position removed");
        printed(type("/coords list"), "[chat] No saved positions");
    }

    @Test
    void renameSendsTheHeldItemRenamed() {
        printed(type("hand stick", "/rename Walking Stick"), "[sent] creative slot 36: minecraft:stick named \"Walking Stick\"");
        // With an empty hand, the rename sends a name tag.
        printed(type("hand", "/rename Tag"), "[sent] creative slot 36: minecraft:name_tag named \"Tag\"");
        type("/gamemode survival");
        printed(type("/rename Nope"), "[chat] Error: You must be in creative");
        // Creative mode is restored for the later tests, which share this game.
        type("/gamemode creative");
    }

    @Test
    void f6CopiesTheLookedAtBlock() {
        type("look 0 -61 3");
        printed(type("press F6"), "[clipboard] 0 -61 3", "[chat] §e§l[Debug]: §rCopied block pos to clipboard");
        type("look 0 100 0");
        printed(type("press F6"), "[chat] No block found");
    }

    @Test
    void scrollChangesTheFlySpeedWhileTheKeyIsHeld() {
        type("fly on", "hold GRAVE_ACCENT");
        // Each notch moves the speed by 0.05 within 0.00 to 1.00: 0.05 + 0.05 = 0.10, then 0.10 -
        // 0.25 clamps to 0.00, then 0.00 + 1.50 clamps to 1.00.
        printed(type("scroll 1"), "[render] hotbar slot 1, flying, fly speed 0.10");
        printed(type("scroll -5"), "[render] hotbar slot 1, flying, fly speed 0.00");
        printed(type("scroll 30"), "[render] hotbar slot 1, flying, fly speed 1.00");
        printed(type("release GRAVE_ACCENT"), "[render] hotbar slot 1, flying, fly speed 0.05");
        // Without the key held, scrolling moves the hotbar instead, from slot 1 round to slot 9;
        // the later scroll -1 returns it to slot 1.
        printed(type("scroll 1"), "[render] hotbar slot 9, flying, fly speed 0.05");
        type("scroll -1", "fly off");
    }

    @Test
    void f8FillsTheSelectedArea() {
        type("hand oak_planks", "look 2 -61 2");
        List<String> out = type("press F8", "look 3 -61 3");
        // The outline runs from the first corner to the looked-at block 3 -61 3 with both blocks
        // whole, so it ends at 4.00.
        printed(out, "[chat] §e§l[Debug]: §rFirst position set", "[render] box 2.00 -61.00 2.00 to 4.00 -60.00 4.00 color 1.0 1.0 0.0 1.0");
        // The second press sends a fill over the 2 by 2 area, and scan then finds 4 planks there.
        printed(type("press F8"), "[sent] command: fill 2 -61 2 3 -61 3 minecraft:oak_planks", "[chat] §e§l[Debug]: §rArea filled");
        printed(type("/scan 2 -61 2 3 -61 3 oak_planks"), "[chat] Found 4 blocks");
        type("press F8", "hold LEFT_CONTROL");
        printed(type("press F8"), "[chat] §e§l[Debug]: §rSelection cleared");
        type("release LEFT_CONTROL", "hand stick", "press F8");
        // With a stick in hand, the second press refuses to fill.
        printed(type("press F8"), "[chat] You are not holding a block");
        type("hand");
    }

    @Test
    void hitboxesAreDrawnByTheirRenderer() {
        printed(type("/advancedsummon multiple 1 vanilla-essentials:hitbox"),
            "[render] vanilla-essentials:hitbox at 0 -60 0 with texture vanilla-essentials:textures/entity/hitbox.png");
    }
}

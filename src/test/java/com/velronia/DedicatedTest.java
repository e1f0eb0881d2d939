/*
 * Starts the game as a dedicated server that the player joins at permission level 0. It checks the
 * op_permission score, where coordinates are saved and the permission check on the fill key.
 */
package com.velronia;

import static com.velronia.Game.printed;
import static com.velronia.Game.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game started with --dedicated: the player joins localhost at permission level 0. */
class DedicatedTest {
    @BeforeAll
    static void start() throws IOException {
        Game.start("--dedicated");
    }

    @Test
    void opScoreFollowsThePermissionEveryTick() {
        // The empty line lets one tick pass, so the score is updated before it is read.
        type("scoreboard objectives add ops op_permission", "");
        printed(type("scoreboard players get Player ops"), "[console] Player has 0 [ops]");
        type("op Player", "");
        printed(type("scoreboard players get Player ops"), "[console] Player has 1 [ops]");
        type("deop Player", "");
        printed(type("scoreboard players get Player ops"), "[console] Player has 0 [ops]");
    }

    @Test
    void coordsAreKeptUnderTheServerAddress() throws IOException {
        type("/coords save base");
        // On a server the key is "M:" followed by the address, instead of "S:" followed by the
        // world name.
        assertTrue(Files.readString(Game.runDir.resolve("saved_cords.json")).contains("\"M:localhost\":{\"base\":[0,-60,0]}"));
    }

    @Test
    void quickFillNeedsPermission() {
        // The player is deopped first, so the outcome does not depend on which test ran before.
        type("deop Player", "hand stone", "look 0 -61 0");
        printed(type("press F8"), "[chat] You don't have permission to use this");
    }
}

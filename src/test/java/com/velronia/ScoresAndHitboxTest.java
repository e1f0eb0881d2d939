/*
 * Checks in singleplayer that right_click counts a use on a block and ignores an empty-handed one,
 * that op_permission writes no score, and that the hitbox entity clamps its scale and saves
 * IsEnabled. Values are read back by comparing them with storage t:hit, where one "Counted: 1"
 * means a match.
 */
package com.velronia;

import static com.velronia.Game.printed;
import static com.velronia.Game.type;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The right_click and op_permission criteria in singleplayer, and the hitbox entity's data. */
class ScoresAndHitboxTest {
    @BeforeAll
    static void start() throws IOException {
        Game.start();
    }

    @Test
    void rightClicksCountOnTheServerOnce() {
        type("scoreboard objectives add clicks right_click", "look 0 -61 2", "hand stone", "use");
        printed(type("scoreboard players get Player clicks"), "[console] Player has 1 [clicks]");
        type("hand", "use");
        // Using an empty hand on the block leaves the score at 1.
        printed(type("scoreboard players get Player clicks"), "[console] Player has 1 [clicks]");
        // On air only a hand that holds something is used.
        type("look 0 100 0", "use", "hand stone", "use");
        printed(type("scoreboard players get Player clicks"), "[console] Player has 2 [clicks]");
    }

    @Test
    void singleplayerWritesNoOpScores() {
        type("scoreboard objectives add ops op_permission", "");
        printed(type("scoreboard players get Player ops"), "[console] Error: Can't get value of ops for Player; none is set");
    }

    @Test
    void hitboxClampsAndSavesItsData() {
        type("data merge storage t:hit {max:5.0f,min:0.01f,on:1b,off:0b}",
            "/advancedsummon multiple 1 vanilla-essentials:hitbox {Tags:[\"big\"],scale:{width:8.0f,height:0.001f}}",
            "/advancedsummon multiple 1 vanilla-essentials:hitbox {Tags:[\"off\"],IsEnabled:0b}");
        // A width of 8.0 is saved as the 5.0 maximum and a height of 0.001 as the 0.01 minimum.
        printed(type("/compare @e[tag=big] scale.width storage t:hit max count @s"), "[chat] Counted: 1");
        printed(type("/compare @e[tag=big] scale.height storage t:hit min count @s"), "[chat] Counted: 1");
        // A hitbox summoned without IsEnabled stores it as 1b.
        printed(type("/compare @e[tag=big] IsEnabled storage t:hit on count @s"), "[chat] Counted: 1");
        printed(type("/compare @e[tag=off] IsEnabled storage t:hit off count @s"), "[chat] Counted: 1");
    }
}

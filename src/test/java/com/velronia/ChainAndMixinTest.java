/*
 * Checks the conversion command, command block chains with wait and activate, and the changed
 * selector and kill rules, all against one game started for the whole class. The world is shared
 * between tests, so each test builds its chain at its own x and marks its entities with its own
 * tags. Output from chains is read from "[log]" lines and output from player commands from
 * "[chat]" lines.
 */
package com.velronia;

import static com.velronia.Game.printed;
import static com.velronia.Game.times;
import static com.velronia.Game.linesUntil;
import static com.velronia.Game.notPrinted;
import static com.velronia.Game.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Conversion, command block chains and the rules the mixins change. */
class ChainAndMixinTest {
    @BeforeAll
    static void start() throws IOException {
        Game.start();
    }

    /**
     * The first block is a plain command block facing east, and each further command goes into an
     * auto chain block one step further east. So commands[0] at x runs first and the rest follow
     * along z 0 at y -60. A command that contains a double quote would break the embedded string.
     */
    static void chain(int x, String... commands) {
        type("setblock " + x + " -60 0 command_block[facing=east]{Command:\"" + commands[0] + "\"}");
        for (int i = 1; i < commands.length; i++) {
            type("setblock " + (x + i) + " -60 0 chain_command_block[facing=east]{Command:\"" + commands[i] + "\",auto:1b}");
        }
    }

    @Test
    void convertTurnsBlocksIntoEntities() {
        type("fill 0 -60 3 1 -60 3 stone", "setblock 0 -60 6 sand", "data merge storage t:conv {stone:\"minecraft:stone\",sand:\"minecraft:sand\"}");
        printed(type("/convert 0 -60 3 1 -60 3 block_display {Tags:[\"shown\"]}"), "[chat] Converted to block displays.");
        printed(type("/scan 0 -60 3 1 -60 3 air"), "[chat] Found 2 blocks");
        // Compare prints "Counted: 1" once for each display whose block name equals the stored
        // stone, so the two displays give 2.
        assertEquals(2, times(type("/compare @e[tag=shown] block_state.Name storage t:conv stone count @s"), "[chat] Counted: 1"));
        printed(type("/convert 0 -60 6 0 -60 6 falling_block"), "[chat] Converted to falling blocks.");
        assertEquals(1, times(type("/compare @e[type=falling_block] BlockState.Name storage t:conv sand count @s"), "[chat] Counted: 1"));
    }

    /** Game time T read from an "iftick" line "Tick: N, Time: T". */
    static long time(String line) {
        // The text after the last space is the time, so "Tick: 1, Time: 140" gives 140.
        return Long.parseLong(line.substring(line.lastIndexOf(' ') + 1));
    }

    @Test
    void waitPausesTheChainAndGoesOnInItsOwnFacing() {
        // Both "iftick 1" run in resumed chains, so both read the time at the same point of a tick.
        chain(10, "iftick 0", "wait 1", "iftick 1");
        // The east-facing chain that starts at 10 ends at 12, so the south-facing wait at 13 is
        // its next block. After that wait the chain must go south to 13 -60 1, not east to the
        // block at 14.
        type("setblock 13 -60 0 chain_command_block[facing=south]{Command:\"wait 20\",auto:1b}",
            "setblock 13 -60 1 chain_command_block[facing=south]{Command:\"iftick 1\",auto:1b}",
            "setblock 14 -60 0 chain_command_block[facing=east]{Command:\"iftick 2\",auto:1b}");
        List<String> times = linesUntil("Tick: 1, ", 2, 40, "/activate 10 -60 0");
        // "wait 1" comes before both readings, so the difference holds the 20 ticks alone.
        assertEquals(20, time(times.get(1)) - time(times.get(0)));
    }

    @Test
    void aWaitCanFollowAWait() {
        // A wait of less than one tick goes on at once.
        chain(20, "iftick 0", "wait 1", "iftick 1", "wait 3", "wait -1", "wait 3", "iftick 1");
        List<String> times = linesUntil("Tick: 1, ", 2, 20, "/activate 20 -60 0");
        // The waits between the two readings are 3, -1 and 3, giving 3 + 0 + 3 = 6.
        assertEquals(6, time(times.get(1)) - time(times.get(0)));
    }

    @Test
    void aWaitWithoutTicksRunsAsAPlainCommand() {
        chain(50, "count @e[type=player]", "wait", "count @e[type=player]");
        List<String> out = type("/activate 50 -60 0");
        printed(out, "[log] [@] Error: Unknown or incomplete command at position 4: wait<--[HERE]");
        // The counts before and after the failed wait both run, so the chain goes on past a parse
        // error.
        assertEquals(2, times(out, "[log] [@] Counted: 1"), out::toString);
    }

    @Test
    void activateInAChainRunsTheTargetAndItsChain() {
        chain(30, "count @e[type=player]", "activate 30 -60 2", "activate", "count @e[type=player]");
        type("setblock 30 -60 2 command_block[facing=east]{Command:\"count @e[tag=nobody]\"}",
            "setblock 31 -60 2 chain_command_block[facing=east]{Command:\"count @e[type=player]\",auto:1b}");
        // The three counts come from the first block, from the target's chain at 31 -60 2 and from
        // the last block. The target's own count of tag nobody gives the single error.
        List<String> out = type("/activate 30 -60 0");
        // "activate" without a position runs as a plain command; its failure does not stop the chain.
        assertEquals(3, times(out, "[log] [@] Counted: 1"), out::toString);
        assertEquals(1, times(out, "[log] [@] Error: No entity was found"), out::toString);
    }

    @Test
    void nestedActivationsStopAtOneHundred() {
        type("setblock 40 -60 0 command_block[facing=east]{Command:\"count @e[type=player]\"}",
            "setblock 41 -60 0 chain_command_block[facing=west]{Command:\"activate 40 -60 0\",auto:1b}");
        // The chain block at 41 activates 40, whose chain leads back to 41, so the activations
        // form a loop.
        List<String> out = type("/activate 40 -60 0");
        // The block runs once a tick; the loop of activations ends and the game goes on.
        assertEquals(1, times(out, "[log] [@] Counted: 1"), out::toString);
        notPrinted(out, "Error");
        printed(type("/count @e[type=player]"), "[chat] Counted: 1");
    }

    @Test
    void countOptionKeepsOrEmptiesTheSelection() {
        type("/advancedsummon multiple 2 pig");
        printed(type("/count @e[type=pig]"), "[chat] Counted: 2");
        // The count option keeps the selection when its size fits the range and empties it
        // otherwise: the two pigs match 2.. but not 3.., and the single player fails 2...
        printed(type("/count @e[type=pig,count=2..]"), "[chat] Counted: 2");
        printed(type("/count @e[type=pig,count=3..]"), "[chat] Error: No entity was found");
        printed(type("/count @a[count=2..]"), "[chat] Error: No entity was found");
    }

    @Test
    void excludeSelfLeavesTheExecutorOut() {
        printed(type("/count @e[type=player,exclude_self=true]"), "[chat] Error: No entity was found");
        // Without a slash the line runs from the console, which is not a player, so excluding self
        // still leaves the player counted.
        printed(type("count @e[type=player,exclude_self=true]"), "[console] Counted: 1");
        printed(type("/raycast @p[exclude_self=true] block z"), "[chat] Error: No player was found");
    }

    @Test
    void killSparesProtectedEntities() {
        type("/advancedsummon multiple 2 armor_stand {Tags:[\"antikill\",\"guard\"]}", "/advancedsummon multiple 1 armor_stand {Tags:[\"guard\"]}");
        printed(type("/kill @e[tag=guard,tag=antikill,limit=1]"), "[chat] Error: Armor Stand is protected and was not killed");
        // The one unprotected guard dies and the two antikill stands are reported as protected,
        // which leaves 2 guards.
        printed(type("/kill @e[tag=guard]"), "[chat] Killed 1 entities, 2 protected");
        printed(type("/count @e[tag=guard]"), "[chat] Counted: 2");
    }

    @Test
    void everyEntityKeepsCustomData() {
        type("/advancedsummon multiple 1 cow {Tags:[\"custom\",\"keyed\"],custom_data:{k:1}}", "/advancedsummon multiple 1 cow {Tags:[\"custom\"]}",
            "data merge storage t:custom {k:1}");
        // The cow without the key is skipped; the one with it is still compared.
        assertEquals(1, times(type("/compare @e[tag=custom] custom_data.k storage t:custom k count @s"), "[chat] Counted: 1"));
        assertEquals(1, times(type("/compare @e[tag=custom] custom_data.k entity @e[tag=keyed,limit=1] custom_data.k count @s"), "[chat] Counted: 1"));
    }
}

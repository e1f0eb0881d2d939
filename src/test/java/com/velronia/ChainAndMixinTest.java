package com.velronia;

import static com.velronia.Game.printed;
import static com.velronia.Game.times;
import static com.velronia.Game.ticksUntil;
import static com.velronia.Game.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        assertEquals(2, times(type("/compare @e[tag=shown] block_state.Name storage t:conv stone count @s"), "[chat] Counted: 1"));
        printed(type("/convert 0 -60 6 0 -60 6 falling_block"), "[chat] Converted to falling blocks.");
        assertEquals(1, times(type("/compare @e[type=falling_block] BlockState.Name storage t:conv sand count @s"), "[chat] Counted: 1"));
    }

    @Test
    void waitPausesTheChain() {
        chain(10, "count @e[type=player]", "wait 20", "count @e[type=player]");
        assertEquals(1, times(type("/activate 10 -60 0"), "[log] [@] Counted: 1"));
        int ticks = ticksUntil("[log] [@] Counted: 1", 40);
        assertTrue(ticks > 15 && ticks <= 20, "resumed after " + ticks + " ticks");
    }

    @Test
    void aWaitCanFollowAWait() {
        chain(20, "count @e[tag=nobody]", "wait 3", "wait 3", "count @e[type=player]");
        type("/activate 20 -60 0");
        int ticks = ticksUntil("[log] [@] Counted: 1", 20);
        assertTrue(ticks > 3 && ticks <= 6, "resumed after " + ticks + " ticks");
    }

    @Test
    void activateInAChainRunsTheTargetAndItsChain() {
        chain(30, "count @e[type=player]", "activate 30 -60 2", "activate", "count @e[tag=nobody]");
        type("setblock 30 -60 2 command_block[facing=east]{Command:\"count @e[tag=nobody]\"}",
            "setblock 31 -60 2 chain_command_block[facing=east]{Command:\"count @e[type=player]\",auto:1b}");
        List<String> out = type("/activate 30 -60 0");
        assertEquals(2, times(out, "[log] [@] Counted: 1"), out::toString);
        // Only the activated block counts nobody: the chain stops at "activate" without a position.
        assertEquals(1, times(out, "[log] [@] Counted: 0"), out::toString);
    }

    @Test
    void nestedActivationsStopAtOneHundred() {
        type("setblock 40 -60 0 command_block[facing=east]{Command:\"count @e[type=player]\"}",
            "setblock 41 -60 0 chain_command_block[facing=west]{Command:\"activate 40 -60 0\",auto:1b}");
        assertEquals(101, times(type("/activate 40 -60 0"), "[log] [@] Counted: 1"));
    }

    @Test
    void countOptionKeepsOrEmptiesTheSelection() {
        type("/advancedsummon multiple 2 pig");
        printed(type("/count @e[type=pig]"), "[chat] Counted: 2");
        printed(type("/count @e[type=pig,count=2..]"), "[chat] Counted: 2");
        printed(type("/count @e[type=pig,count=3..]"), "[chat] Counted: 0");
    }

    @Test
    void excludeSelfLeavesTheExecutorOut() {
        printed(type("/count @e[type=player,exclude_self=true]"), "[chat] Counted: 0");
        printed(type("count @e[type=player,exclude_self=true]"), "[console] Counted: 1");
    }

    @Test
    void killSparesProtectedEntities() {
        type("/advancedsummon multiple 2 armor_stand {Tags:[\"antikill\",\"guard\"]}", "/advancedsummon multiple 1 armor_stand {Tags:[\"guard\"]}");
        printed(type("/kill @e[tag=guard,tag=antikill,limit=1]"), "[chat] Error: Armor Stand is protected and was not killed");
        printed(type("/kill @e[tag=guard]"), "[chat] Killed 1 entities, 2 protected");
        printed(type("/count @e[tag=guard]"), "[chat] Counted: 2");
    }

    @Test
    void everyEntityKeepsCustomData() {
        type("/advancedsummon multiple 1 cow {Tags:[\"custom\"],custom_data:{k:1}}", "/advancedsummon multiple 1 cow {Tags:[\"custom\"]}",
            "data merge storage t:custom {k:1}");
        assertEquals(1, times(type("/compare @e[tag=custom] custom_data.k storage t:custom k count @s"), "[chat] Counted: 1"));
    }
}

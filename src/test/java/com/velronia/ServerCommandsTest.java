/*
 * Exercises the server commands in one game started for the whole class. Each test works in its
 * own area or with its own tags, because the world and its entities persist between tests. Player
 * commands answer with "[chat]" lines, and command block output shows as "[log] [@]" lines.
 */
package com.velronia;

import static com.velronia.Game.notPrinted;
import static com.velronia.Game.printed;
import static com.velronia.Game.times;
import static com.velronia.Game.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server commands, typed by the player at 0.5 -60 0.5 in singleplayer. */
class ServerCommandsTest {
    @BeforeAll
    static void start() throws IOException {
        Game.start();
    }

    @Test
    void activateUsesBlocksAndRunsCommandBlocks() {
        type("setblock 2 -60 -5 lever", "setblock 2 -60 -7 command_block{Command:\"count @e[type=player]\"}");
        // Activating the lever at 2 -60 -5 powers the block beside it at 3 -60 -5.
        printed(type("/activate 2 -60 -5", "/ifpowered 3 -60 -5"), "[chat] Block powered");
        printed(type("/activate 2 -60 -7"), "[log] [@] Counted: 1");
    }

    @Test
    void loadedPositionsMustBeInTheWorld() {
        // Both y 400 and y -65 lie outside the world's height.
        printed(type("/activate 0 400 0"), "[chat] Error: That position is out of this world!");
        printed(type("/run 0 -65 0"), "[chat] Error: That position is out of this world!");
    }

    @Test
    void advancedSummonFillsAnAreaOrRepeats() {
        // The corners span 2 by 2 blocks at a single height, with one pig per block, so 4 are
        // summoned.
        printed(type("/advancedsummon area 10 -60 10 11 -60 11 minecraft:pig"), "[chat] Summoned 4 entities in area.");
        printed(type("/advancedsummon multiple 3 cow {Tags:[\"herd\"]}"), "[chat] Summoned 3 entities of Cow");
        printed(type("/count @e[tag=herd]"), "[chat] Counted: 3");
        printed(type("/advancedsummon multiple 1 player"), "[chat] Error: Can't summon entity of type minecraft:player");
    }

    @Test
    void raycastReadsTheLookedAtBlock() {
        type("look 0 -61 3");
        // The looked-at block is 0 -61 3, so its z is 3.
        printed(type("/raycast Player block z"), "[chat] Raycast Z: 3");
        printed(type("/raycast Player ifblock grass_block"), "[chat] Raycast matches block");
        printed(type("/raycast Player block w"), "[chat] Error: Invalid axis");
        type("look 0 100 0");
        printed(type("/raycast Player block z"), "[chat] Error: Block not found");
    }

    @Test
    void compareRunsOncePerMatchingTarget() {
        type("/advancedsummon multiple 1 pig {Tags:[\"cmp\"]}", "/advancedsummon multiple 1 pig {Tags:[\"cmp\"],Health:4.0f}",
            "/advancedsummon multiple 1 cow {Tags:[\"cmp\"]}", "data merge storage t:cmp {v:10.0f}");
        // Only one pig's Health equals the cow's, so a single line is printed.
        assertEquals(1, times(type("/compare @e[type=pig,tag=cmp] Health entity @e[type=cow,tag=cmp,limit=1] Health count @s"), "[chat] Counted: 1"));
        // The pig with Health 4.0 differs from the stored 10.0, so only the other pig matches.
        assertEquals(1, times(type("/compare @e[type=pig,tag=cmp] Health storage t:cmp v count @s"), "[chat] Counted: 1"));
        printed(type("suggest /compare @e Health storage "), "[chat] Suggestions: t:cmp");
    }

    @Test
    void ifTickPassesOnMultiplesOnly() {
        List<String> out = type("/iftick 0");
        printed(out, "[chat] Test passed");
        assertTrue(out.stream().anyMatch(line -> line.startsWith("Tick: 0, Time: ")), out::toString);
        printed(type("/iftick 1000000"), "[chat] Error: Test failed");
    }

    @Test
    void distanceIsTruncated() {
        // The offsets 3 and 4 give exactly √(9 + 16) = 5.
        printed(type("/distance block 0 0 0 3 4 0"), "[chat] Distance: 5");
        type("/advancedsummon multiple 1 pig {Tags:[\"far\"]}", "/tp @e[tag=far] 3 -60 5");
        // The pig stands at the block centre 3.5 -60 5.5 and the player at 0.5 -60 0.5, so the
        // distance √34 ≈ 5.83 is truncated to 5.
        printed(type("/distance entity Player @e[tag=far,limit=1]"), "[chat] Distance: 5");
    }

    @Test
    void randomTeleportLandsInsideTheBox() {
        type("/advancedsummon multiple 3 pig {Tags:[\"rtp\"]}", "/rtp @e[tag=rtp] 30 -60 30 32 -58 32");
        // All three pigs land inside the same box, so each one prints one line.
        assertEquals(3, times(type("/ifat @e[tag=rtp] 30 -60 30 32 -58 32 count @s"), "[chat] Counted: 1"));
    }

    @Test
    void nearFillFillsAroundTheSource() {
        // Radii 1 0 1 around the player's block fill a 3 by 1 by 3 area, so the wider 5 by 5 scan
        // finds 9 stones.
        printed(type("/nearfill 1 0 1 stone", "/scan -2 -60 -2 2 -60 2 stone"), "[chat] Found 9 blocks");
        type("setblock 1 -60 1 sand", "/nearfill 1 0 1 glass replace stone");
        // The sand at 1 -60 1 is no longer stone, so only the other 8 blocks become glass.
        printed(type("/scan -1 -60 -1 1 -60 1 glass"), "[chat] Found 8 blocks");
        // The area is cleared again for the later tests.
        type("fill -1 -60 -1 1 -60 1 air");
    }

    @Test
    void scanComparesTheBlockTypeOnly() {
        type("setblock 50 -60 50 lever", "setblock 51 -60 50 lever[powered=true]");
        // Both levers match whatever their powered state is, and 52 -60 50 holds no lever.
        printed(type("/scan 50 -60 50 52 -60 50 lever[powered=false]"), "[chat] Found 2 blocks");
    }

    @Test
    void ifAtRunsOnlyAsTargetsInTheBox() {
        type("/advancedsummon multiple 1 pig {Tags:[\"box\"]}", "/tp @e[tag=box] 60 -60 60");
        printed(type("/ifat @e[tag=box] 59 -61 59 61 -59 61 count @s"), "[chat] Counted: 1");
        // The pig at 60.5 -60 60.5 lies outside the second box, so count never runs.
        notPrinted(type("/ifat @e[tag=box] 0 -61 0 1 -59 1 count @s"), "Counted");
    }

    @Test
    void areaCountsTheInclusiveBox() {
        // Corners given in reverse order still give the same box.
        printed(type("/area 2 1 3 0 0 0"), "[chat] Area: 24 blocks");
    }

    @Test
    void findBlockReportsTheClosest() {
        type("setblock 2 -60 -2 oak_planks", "setblock 3 -60 -3 oak_planks");
        // 2 -60 -2 lies nearer to the player than 3 -60 -3.
        printed(type("/findblock oak_planks 5"), "[chat] Closest block: 2 -60 -2");
        printed(type("/findblock oak_planks 5 x"), "[chat] Closest x: 2");
        printed(type("/findblock oak_planks 5 w"), "[chat] Error: Invalid axis");
        printed(type("/findblock bedrock 3"), "[chat] Error: No block found");
        type("fill 2 -60 -3 3 -60 -2 air");
    }

    @Test
    void ifPoweredChecksTheNeighbours() {
        type("setblock 70 -60 70 redstone_block");
        printed(type("/ifpowered 71 -60 70"), "[chat] Block powered");
        printed(type("/ifpowered 71 -60 70 true"), "[chat] Error: Block not powered");
    }

    @Test
    void snapshotSavesRestoresAndRemoves() {
        type("setblock 80 -60 80 command_block{Command:\"count @e[type=player]\"}");
        printed(type("/snapshot save 80 -61 80 81 -60 81 base"), "[chat] Snapshot 'base' saved");
        assertTrue(Files.exists(Game.runDir.resolve("world/data/snapshots/base.nbt")));
        printed(type("suggest /snapshot restore "), "[chat] Suggestions: base");
        type("fill 80 -61 80 81 -60 81 glass", "/snapshot restore base");
        // Restoring puts the 2 by 2 layer of grass blocks back over the glass, and the command
        // block keeps its command.
        printed(type("/scan 80 -61 80 81 -61 81 grass_block"), "[chat] Found 4 blocks");
        printed(type("/run 80 -60 80"), "[log] [@] Counted: 1");
        printed(type("/snapshot remove base"), "[chat] Snapshot 'base' removed");
        // After removal the name is gone, so a second removal fails.
        printed(type("/snapshot remove base"), "[chat] Error: Snapshot 'base' not found");
    }

    @Test
    void tpMovesTargetsOrTheExecutor() {
        type("/advancedsummon multiple 2 pig {Tags:[\"tp\"]}", "/teleport @e[tag=tp] 90 -60 90");
        // Both pigs are placed at the block centre 90.5 -60 90.5, inside the one-block box.
        assertEquals(2, times(type("/ifat @e[tag=tp] 90 -60 90 90 -60 90 count @s"), "[chat] Counted: 1"));
        type("/tp 95 -60 95", "/tp @e[tag=tp] Player");
        // The two pigs join the player at 95 -60 95, which puts three entities in that block.
        assertEquals(3, times(type("/ifat @e 95 -60 95 95 -60 95 count @s"), "[chat] Counted: 1"));
        type("/tp 0 -60 0");
        // The player is moved back to the starting block for the later tests.
        printed(type("/ifat Player 0 -60 0 0 -60 0 count @s"), "[chat] Counted: 1");
    }

    @Test
    void runTriggersACommandBlock() {
        type("setblock 100 -60 100 command_block{Command:\"count @e[type=player]\"}");
        printed(type("/run 100 -60 100"), "[chat] Command block activated", "[log] [@] Counted: 1");
        printed(type("/run 101 -60 100"), "[chat] Error: No command block found at specified position");
    }
}

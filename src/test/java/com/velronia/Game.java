/*
 * Captures standard output line by line into OUT while still echoing it to the console, starts the
 * game in a fresh game directory and sends typed lines to it through the launcher. type and
 * linesUntil return only the lines printed after their call began, and the remaining helpers check
 * those lists. start must run before type, and OUT keeps growing across all calls.
 */
package com.velronia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;

/**
 * Starts the stand-in game in this JVM through the launcher, types lines into it and keeps every
 * printed line. Each line is handled within one game tick.
 */
public final class Game {
    /**
     * The list is shared between the print stream and the readers, and its subList views are
     * copied under its lock.
     */
    private static final List<String> OUT = Collections.synchronizedList(new ArrayList<>());
    public static Path runDir;

    public static void start(String... args) throws IOException {
        PrintStream console = System.out;
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Bytes are collected and decoded as UTF-8 only at a newline, so multi-byte characters
        // such as "§" arrive whole; stripTrailing then drops a trailing "\r".
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                if (b != '\n') {
                    line.write(b);
                    return;
                }
                OUT.add(line.toString(StandardCharsets.UTF_8).stripTrailing());
                line.reset();
            }
        }, true, StandardCharsets.UTF_8));
        runDir = Files.createTempDirectory("game");
        // The caller's arguments follow the game directory, as "--dedicated" does in
        // DedicatedTest.
        List<String> all = new ArrayList<>(List.of("--gameDir", runDir.toString()));
        all.addAll(List.of(args));
        Launcher.start(all.toArray(String[]::new));
    }

    /** Types the lines in order and returns what was printed meanwhile. */
    public static List<String> type(String... lines) {
        int from = OUT.size();
        for (String line : lines) {
            Launcher.type(line);
        }
        synchronized (OUT) {
            return new ArrayList<>(OUT.subList(from, OUT.size()));
        }
    }

    /** Types the lines, then lets ticks pass until count lines starting with prefix are printed; returns them. */
    public static List<String> linesUntil(String prefix, int count, int maxTicks, String... lines) {
        int from = OUT.size();
        type(lines);
        // The output is checked before each step, and up to maxTicks + 1 empty lines are sent,
        // each letting one tick pass.
        for (int tick = 0; tick <= maxTicks; tick++) {
            List<String> found;
            synchronized (OUT) {
                found = OUT.subList(from, OUT.size()).stream().filter(l -> l.startsWith(prefix)).toList();
            }
            if (found.size() >= count) {
                return found;
            }
            Launcher.type("");
        }
        throw new AssertionError(count + " lines starting with " + prefix + " not printed within " + maxTicks + " ticks");
    }

    public static int times(List<String> out, String line) {
        // Counts only exact whole-line matches.
        return Collections.frequency(out, line);
    }

    public static void printed(List<String> out, String... expected) {
        for (String line : expected) {
            assertTrue(out.contains(line), () -> "expected " + line + " in " + out);
        }
    }

    public static void notPrinted(List<String> out, String unexpected) {
        // Unlike printed, which needs whole lines, this fails on any line that merely contains the
        // text.
        assertTrue(out.stream().noneMatch(l -> l.contains(unexpected)), () -> "unexpected " + unexpected + " in " + out);
    }
}

// Stand-in for the Fabric loader: boots Mixin, reads fabric.mod.json files and runs the game.
package net.fabricmc.loader.launch;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
    public static final BlockingQueue<String> INPUT = new LinkedBlockingQueue<>();
    private static final String MAIN = "net.minecraft.client.main.Main";
    private static final List<JsonObject> ENTRYPOINTS = new ArrayList<>();
    private static final Object LOCK = new Object();
    private static GameClassLoader loader;
    private static volatile CountDownLatch readyLatch = new CountDownLatch(1);
    private static volatile Throwable failure;
    private static volatile Thread game;
    private static volatile boolean ready;
    private static long sent, done;

    public static void main(String[] args) throws Throwable {
        boot();
        Thread in = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) INPUT.put(line);
            } catch (Exception ignored) {
            }
            INPUT.add("stop");
        }, "Stdin reader");
        in.setDaemon(true);
        in.start();
        game = Thread.currentThread();
        try {
            runGame(args);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    public static void start(String... args) {
        boot();
        CountDownLatch latch = new CountDownLatch(1);
        readyLatch = latch;
        failure = null;
        ready = false;
        INPUT.clear();
        Thread t = new Thread(() -> {
            try {
                runGame(args);
                failure = new IllegalStateException("Game main returned before ready()");
            } catch (Throwable e) {
                failure = e;
            }
            latch.countDown();
        }, "Game");
        t.setDaemon(true);
        game = t;
        t.start();
        try {
            if (!latch.await(60, TimeUnit.SECONDS)) throw new IllegalStateException("Game not ready after 60 s");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (!ready) throw new IllegalStateException("Game failed to start", failure);
    }

    public static void ready() {
        ready = true;
        readyLatch.countDown();
    }

    public static void type(String line) {
        long id;
        synchronized (LOCK) {
            id = ++sent;
            INPUT.add(line);
        }
        long end = System.currentTimeMillis() + 30_000;
        synchronized (LOCK) {
            while (done < id) {
                long left = end - System.currentTimeMillis();
                Thread g = game;
                if (g != null && !g.isAlive()) throw new IllegalStateException("Game has stopped", failure);
                if (left <= 0) throw new IllegalStateException("Line not handled after 30 s: " + line);
                try {
                    LOCK.wait(Math.min(left, 200));
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void handled() {
        synchronized (LOCK) {
            done++;
            LOCK.notifyAll();
        }
    }

    public static void entrypoints(String key) {
        // Fabric asks for each entrypoint through its interface, accepts Class::member references
        // and gathers every failure before rethrowing. Here only a class name works: its
        // no-argument constructor runs, then a public method named from the key ("client" gives
        // onInitializeClient), and the first failure stops the rest.
        String method = key.equals("main") ? "onInitialize" : "onInitialize" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (JsonObject eps : ENTRYPOINTS) {
            if (!eps.has(key)) continue;
            for (JsonElement e : eps.getAsJsonArray(key)) {
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                try {
                    Constructor<?> ctor = Class.forName(name, true, loader).getDeclaredConstructor();
                    ctor.setAccessible(true);
                    Method m = ctor.getDeclaringClass().getMethod(method);
                    m.setAccessible(true);
                    m.invoke(ctor.newInstance());
                } catch (ReflectiveOperationException ex) {
                    throw new RuntimeException("Entrypoint " + key + " failed: " + name, ex instanceof InvocationTargetException i ? i.getCause() : ex);
                }
            }
        }
    }

    private static void runGame(String[] args) throws Throwable {
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName(MAIN, true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static synchronized void boot() {
        if (loader != null) return;
        try {
            ClassLoader parent = Launcher.class.getClassLoader();
            List<String> configs = new ArrayList<>();
            for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
                JsonObject mod;
                try (var r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mod = JsonParser.parseReader(r).getAsJsonObject();
                }
                if (mod.has("mixins")) for (JsonElement e : mod.getAsJsonArray("mixins")) {
                    configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
                }
                if (mod.has("entrypoints")) ENTRYPOINTS.add(mod.getAsJsonObject("entrypoints"));
            }
            MixinBootstrap.init();
            // The side is always CLIENT here, while Fabric sets it from the environment the game
            // runs in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (String c : configs) Mixins.addConfiguration(c);
            Method goTo = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            goTo.setAccessible(true);
            goTo.invoke(null, MixinEnvironment.Phase.INIT);
            goTo.invoke(null, MixinEnvironment.Phase.DEFAULT);
            loader = new GameClassLoader(parent, MixinServiceStandIn.transformer());
        } catch (Exception e) {
            throw new IllegalStateException("Fabric stand-in boot failed", e);
        }
    }
}

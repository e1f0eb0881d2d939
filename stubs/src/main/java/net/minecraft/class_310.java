// Stand-in for Minecraft: client/MinecraftClient, which runs the game: the server, the player's client, the typed lines and the printed frame.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static final Map<String, Integer> KEYS = Map.of("F6", GLFW.GLFW_KEY_F6, "F8", GLFW.GLFW_KEY_F8, "GRAVE_ACCENT", GLFW.GLFW_KEY_GRAVE_ACCENT, "LEFT_CONTROL", GLFW.GLFW_KEY_LEFT_CONTROL);
    private static class_310 instance;
    public final File field_1697;
    public final class_309 field_1774 = new class_309();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_239 field_1765;
    private final boolean dedicated;
    private final class_312 mouse = new class_312(this);
    private final class_1041 window = new class_1041();
    private final class_4599 buffers = new class_4599();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private MinecraftServer server;
    private class_642 serverEntry;
    private boolean running = true;
    final Set<Integer> heldKeys = new HashSet<>();
    List<String> frame = new ArrayList<>();
    class_243 camera;

    private final FabricClientCommandSource commandSource = new FabricClientCommandSource() {
        public void sendFeedback(class_2561 message) { field_1724.method_43496(message); }
        public void sendError(class_2561 message) { field_1724.method_43496(class_2561.method_43470("Error: ").method_10852(message)); }
        public class_310 getClient() { return class_310.this; }
        public boolean method_9259(int level) { return field_1724.method_5687(level); }
    };

    public class_310(File runDirectory, boolean dedicated) {
        instance = this;
        field_1697 = runDirectory;
        this.dedicated = dedicated;
        class_2306.method_9960();
        Stream.of(class_1802.field_8162, class_1299.PIG).forEach(Objects::requireNonNull);
        Launcher.entrypoints("main");
        Launcher.entrypoints("client");
    }

    public static class_310 method_1551() { return instance; }
    public boolean method_1542() { return server instanceof class_1132; }
    public class_642 method_1558() { return serverEntry; }
    public class_634 method_1562() { return field_1724.field_3944; }
    public class_1132 method_1576() { return server instanceof class_1132 integrated ? integrated : null; }
    public class_1041 method_22683() { return window; }
    public class_4599 method_22940() { return buffers; }

    /**
     * Unlike Minecraft's run, which renders frames until the window closes, this starts its own
     * dedicated or integrated server, joins one player and then handles at most one typed line per
     * pass.
     */
    public void method_1514() throws InterruptedException {
        File worldDir = new File(field_1697, "world");
        server = dedicated ? new MinecraftServer(worldDir.toPath(), true) : new class_1132(worldDir.toPath());
        server.start();
        // The UUID hashes only the name; Minecraft's offline UUIDs hash "OfflinePlayer:" plus the
        // name, so the two differ.
        class_3222 player = server.method_3760().join(new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player"));
        if (dedicated) serverEntry = new class_642("localhost");
        field_1687 = new class_638(server.method_30002());
        field_1724 = new class_746(field_1687, new class_634(server, player));
        ClientCommandRegistrationCallback.EVENT.invoker().register(commands, class_7923.ACCESS);
        System.out.println("[log] Started " + (dedicated ? "a dedicated server, joined as Player on localhost" : "singleplayer as Player") + ", world in " + worldDir);
        Launcher.ready();
        while (running) {
            long start = System.currentTimeMillis();
            String line = Launcher.INPUT.poll();
            try {
                if (line != null) handle(line);
                server.tick();
                tick();
                render();
            } catch (Exception e) {
                System.out.println("[log] " + e);
                e.printStackTrace();
            }
            if (line != null) Launcher.handled();
            // Pads each pass to 50 ms: a pass that took 30 ms sleeps 20, one over 50 ms sleeps 0.
            // Server and client each tick once per pass, while Minecraft renders frames between
            // its ticks.
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }

    private void tick() {
        field_1724.sync();
        field_1765 = field_1724.method_5745(5, 0, false);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * Builds a text frame instead of drawing to a window and prints only lines missing from the
     * previous frame, so an unchanged view prints nothing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        List<String> last = frame;
        frame = new ArrayList<>();
        camera = field_1724.eyePos();
        for (class_1297 entity : new ArrayList<>(field_1687.entities)) {
            class_5617<?> factory = EntityRendererRegistry.get(entity.method_5864());
            if (factory != null) ((class_897) renderers.computeIfAbsent(entity.method_5864(), t -> factory.create(new class_5617.class_5618()))).method_3936(entity, 0, 0, new class_4587(), buffers.method_23000(), 15728880);
        }
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            public class_4587 matrixStack() { return new class_4587(); }
            public class_4184 camera() { return new class_4184(camera); }
        });
        class_1656 abilities = field_1724.method_31549();
        frame.add(String.format("hotbar slot %d, %s, fly speed %.2f", field_1724.method_31548().field_7545 + 1, abilities.field_7479 ? "flying" : "not flying", abilities.method_7252()));
        frame.stream().filter(s -> !last.contains(s)).forEach(s -> System.out.println("[render] " + s));
    }

    private void handle(String line) throws CommandSyntaxException {
        class_3222 player = field_1724.field_3944.player;
        String[] words = line.strip().split(" +");
        if (line.strip().startsWith("/")) {
            chat(line.strip().substring(1));
            return;
        }
        switch (words[0]) {
            case "" -> {}
            case "look" -> look(player, new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            case "hand" -> {
                class_1792 item = words.length < 2 ? class_1802.field_8162 : class_7923.field_41178.method_10223(class_2960.method_60654(words[1]));
                if (item == null) System.out.println("[log] Unknown item " + words[1]);
                else player.inventory.main[player.inventory.field_7545] = new class_1799(item);
            }
            case "press" -> { key(words[1], true); key(words[1], false); }
            case "hold" -> key(words[1], true);
            case "release" -> key(words[1], false);
            case "scroll" -> {
                int notches = Integer.parseInt(words[1]);
                for (int i = 0; i < Math.abs(notches); i++) mouse.method_1598(window.method_4490(), 0, Math.signum(notches));
            }
            case "use" -> use(player);
            case "fly" -> field_1724.method_31549().field_7479 = words[1].equals("on");
            case "suggest" -> suggest(player, line.substring(line.indexOf('/') + 1));
            case "stop" -> running = false;
            default -> server.method_3734().run(server.method_3739(), line.strip());
        }
    }

    private void chat(String command) {
        ParseResults<FabricClientCommandSource> parse = commands.parse(command, commandSource);
        if (parse.getContext().getNodes().isEmpty()) {
            field_1724.field_3944.method_45731(command);
            return;
        }
        try {
            commands.execute(parse);
        } catch (CommandSyntaxException e) {
            commandSource.sendError(class_2561.method_43470(e.getMessage()));
        }
    }

    private void suggest(class_3222 player, String partial) {
        CommandDispatcher<class_2168> serverCommands = server.method_3734().method_9235();
        Set<String> texts = new TreeSet<>();
        commands.getCompletionSuggestions(commands.parse(partial, commandSource)).join().getList().forEach(s -> texts.add(s.getText()));
        serverCommands.getCompletionSuggestions(serverCommands.parse(partial, player.commandSource())).join().getList().stream().map(Suggestion::getText).forEach(texts::add);
        System.out.println("[chat] Suggestions: " + String.join(", ", texts));
    }

    private void key(String name, boolean down) {
        Integer code = KEYS.get(name);
        if (code == null) {
            System.out.println("[log] Unknown key " + name);
            return;
        }
        if (down) heldKeys.add(code);
        else heldKeys.remove(code);
        class_304.onKey(code, down);
    }

    private void look(class_3222 player, class_2338 target) {
        class_243 center = class_243.method_24953(target);
        List<class_243> aims = new ArrayList<>(List.of(center));
        for (class_2350 side : class_2350.values()) aims.add(center.method_1031(side.dx * 0.49, side.dy * 0.49, side.dz * 0.49));
        face(player, aims.stream().filter(aim -> {
            face(player, aim);
            return player.method_5745(player.eyePos().method_1022(aim) + 1, 0, false) instanceof class_3965 hit && target.equals(hit.method_17777());
        }).findFirst().orElse(center));
        field_1724.sync();
    }

    private static void face(class_1297 entity, class_243 point) {
        class_243 d = point.method_1020(entity.eyePos());
        entity.yaw = (float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350));
        entity.pitch = (float) Math.toDegrees(Math.atan2(-d.field_1351, Math.hypot(d.field_1352, d.field_1350)));
    }

    private void use(class_3222 player) {
        class_3218 world = server.method_30002();
        field_1724.sync();
        if (field_1724.method_5745(5, 0, false) instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
            if (UseBlockCallback.EVENT.invoker().interact(field_1724, field_1687, class_1268.MAIN_HAND, hit) != class_1269.field_5811) return;
            if (UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, hit) != class_1269.field_5811) return;
            world.method_8320(hit.method_17777()).method_55781(world, player, hit);
            return;
        }
        for (class_1268 hand : class_1268.values()) {
            if (player.method_5998(hand).method_7960()) continue;
            UseItemCallback.EVENT.invoker().interact(field_1724, field_1687, hand);
            UseItemCallback.EVENT.invoker().interact(player, world, hand);
        }
    }
}

/*
 * Sets up the client side: client commands, model layers, the renderer for HITBOX_ENTITY, and
 * three keybinds each read by its own end-of-tick handler. F6 copies the targeted block's
 * coordinates to the clipboard. The grave-accent key stores the fly speed while held and restores
 * it on release. F8 picks two corners and sends a fill command for the block in hand, with a
 * 30-second expiry and Ctrl+F8 to clear. The first corner, firstPos, is shared with a world-render
 * handler that draws a box from it to the currently targeted block.
 */
package com.velronia;

import com.velronia.commands.CoordsCommand;
import com.velronia.commands.RenameCommand;
import com.velronia.entity.HitboxEntityRenderer;
import com.velronia.entity.ModEntities;
import com.velronia.entity.ModModelLayers;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_761;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {

    /**
     * Assigned once in onInitializeClient and null before that.
     */
    private static class_304 blockPosKey;
    
    /**
     * Public and static; assigned during onInitializeClient and null until then.
     */
    public static class_304 changeSpeedKey;
    /**
     * Fly speed captured when the speed key is first seen held; null means no value is stored.
     */
    private Float originalFlySpeed = null;

	@Override
	public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess) -> {
    		// Both commands are registered into the client-side dispatcher, not the server one.
    		CoordsCommand.register(commandDispatcher);
            RenameCommand.register(commandDispatcher);
        });

        // Register the model layers
        ModModelLayers.registerModelLayers();
        
        // The renderer is made through its constructor reference for each HITBOX_ENTITY instance.
        EntityRendererRegistry.register(ModEntities.HITBOX_ENTITY, HitboxEntityRenderer::new);

        // Register Keybind
        blockPosKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.vanilla-essentials.blockpos",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_F6,
            "key.vanilla-essentials"
        ));

        // Detect keybind
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A miss returns out of the whole tick handler, not just this pass of the loop.
            while (blockPosKey.method_1436()) {
                class_239 hitResult = client.field_1724.method_5745(5, 0, false);
                // check if we hit a block
                if (hitResult.method_17783() != class_239.class_240.field_1332) {
                    class_2561 msg = class_2561.method_43470("No block found").method_27692(class_124.field_1061);
                    client.field_1724.method_43496(msg);
                    return;
                }
                
                // get the block position
                class_3965 blockHitResult = (class_3965) hitResult;
                class_2338 blockPos = blockHitResult.method_17777();

                // copy to clipboard
                client.field_1774.method_1455(blockPos.method_10263() + " " + blockPos.method_10264() + " " + blockPos.method_10260());

                // chat message
                class_2561 msg = class_2561.method_43470("§e§l[Debug]: §rCopied block pos to clipboard");
                client.field_1724.method_7353(msg, false);
            }
        });

        // Register Keybind
        changeSpeedKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.vanilla-essentials.speed",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_GRAVE_ACCENT,
            "key.vanilla-essentials"
        ));

        // Detect keybind
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // The player is absent when no world is loaded, so the handler does nothing then.
            if (player == null) return;
            
            // While method_1415 is true the handler leaves early, so the stored speed is neither
            // captured nor restored that tick.
            if (changeSpeedKey.method_1415()) {
                return;
            }

            if (changeSpeedKey.method_1434()) {
                // Only the first held tick captures the speed, so later ticks cannot overwrite the
                // saved value.
                if (originalFlySpeed == null) {
                    originalFlySpeed = client.field_1724.method_31549().method_7252();
                }
            } else {
                if (originalFlySpeed != null) {
                    // On release the saved speed is restored and cleared, so the next hold
                    // captures a fresh value.
                    client.field_1724.method_31549().method_7248(originalFlySpeed);
                    originalFlySpeed = null;
                }
            }

        });

        // Register Keybind for filling an area
        class_304 fillKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.vanilla-essentials.fill",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_F8,
            "key.vanilla-essentials"
        ));

        // Detect keybind
        AtomicReference<class_2338> firstPos = new AtomicReference<>();
        // Lambdas may only capture effectively final locals, so the mutable selection state lives
        // in atomic holders; firstPos is also read by the render handler.
        AtomicLong lastUsedQuickFill = new AtomicLong();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The crosshair target, field_1765, is checked here because the fill branch casts it.
            if (client.field_1724 == null || client.field_1765 == null) return;

            // Check if quick fill has expired
            long now = System.currentTimeMillis();
            // For example, a first corner set at 1000 ms is dropped at 31001 ms, since 30001 >
            // 30000; the timer is set only when a first corner is chosen.
            if (firstPos.get() != null && now - lastUsedQuickFill.get() > 30 * 1000) {
                firstPos.set(null);
                client.field_1724.method_43496(class_2561.method_43470("§e§l[Debug]: §rSelectrion expired"));
            }

            // Check if ctrl is held
            long window = client.method_22683().method_4490();
            // Only the left control key is tested.
            boolean ctrlDown = class_3675.method_15987(window, GLFW.GLFW_KEY_LEFT_CONTROL);

            // Detect key press just once
            boolean justPressed = fillKey.method_1436();

            // Ctrl+F8 always returns here, so it can clear a selection but never start one.
            if (ctrlDown && justPressed) {
                if (firstPos.get() != null) {
                    firstPos.set(null);
                    client.field_1724.method_7353(class_2561.method_43470("§e§l[Debug]: §rSelection cleared").method_27692(class_124.field_1061), false);
                }
                return;
            }

            if (justPressed) {
                // Check if player has permission
                if (!client.field_1724.method_5687(2)) {
                    client.field_1724.method_7353(class_2561.method_43470("You don't have permission to use this").method_27692(class_124.field_1061), false);
                    return;
                }

                // check if we hit a block
                if (client.field_1765.method_17783() != class_239.class_240.field_1332) {
                    // When no block is targeted the press is ignored silently and any selection is
                    // kept.
                    return;
                }

                class_3965 blockHitResult = (class_3965) client.field_1765;
                class_2338 currentPos = blockHitResult.method_17777();
                
                if (firstPos.get() == null) {
                    firstPos.set(currentPos);
                    client.field_1724.method_7353(class_2561.method_43470("§e§l[Debug]: §rFirst position set"), false);
                    lastUsedQuickFill.set(now);
                } else {
                    class_2338 pos1 = firstPos.get();
                    class_2338 pos2 = currentPos;
                    // The selection is cleared before the item check, so holding a non-block item
                    // also discards it.
                    firstPos.set(null);

                    // get lower and upper bounds
                    int x1 = Math.min(pos1.method_10263(), pos2.method_10263());
                    int y1 = Math.min(pos1.method_10264(), pos2.method_10264());
                    int z1 = Math.min(pos1.method_10260(), pos2.method_10260());
                    int x2 = Math.max(pos1.method_10263(), pos2.method_10263());
                    int y2 = Math.max(pos1.method_10264(), pos2.method_10264());
                    int z2 = Math.max(pos1.method_10260(), pos2.method_10260());

                    // get item
                    class_1792 item = client.field_1724.method_6047().method_7909();
                    class_2960 itemId = class_7923.field_41178.method_10221(item);
                    // Allowed are class_1747 items and class_1802.field_8162, the item the server
                    // code treats as an empty main hand; itemId then fills the command.
                    if (!(item instanceof class_1747) && item != class_1802.field_8162) {
                        client.field_1724.method_7353(class_2561.method_43470("You are not holding a block").method_27692(class_124.field_1061), false);
                        return;
                    }

                    // fill the area
                    client.field_1724.field_3944.method_45731(
                        String.format("fill %d %d %d %d %d %d %s", x1, y1, z1, x2, y2, z2, itemId));
                    // This message is shown as soon as the command is sent, whatever the server
                    // replies.
                    client.field_1724.method_7353(class_2561.method_43470("§e§l[Debug]: §rArea filled"), false);
                }
            }
        });

        // Render hitbox on selected region
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            // Check if quick fill active
            if (firstPos.get() == null) return;

            // The box is drawn only while a first corner exists and a block is targeted, so its
            // second corner follows the crosshair every frame.
            if (client.field_1765 == null) return;

            if (client.field_1765.method_17783() != class_239.class_240.field_1332) {
                return;
            }

            // Render hitbox
            class_2338 pos1 = firstPos.get();
            class_2338 pos2 = ((class_3965) client.field_1765).method_17777();

            renderBox(context, pos1, pos2);
        });

        // Coords Command
        CoordsCommand.setup();
	}

    /**
     * Max bounds get +1 so both corner blocks are covered whole: corners (2,3,4) and (2,3,4) give
     * a box from 2,3,4 to 3,4,5.
     */
    private void renderBox(WorldRenderContext context, class_2338 pos1, class_2338 pos2) {
        class_4587 matrices = context.matrixStack();

        class_243 cameraPos = context.camera().method_19326();

        double x1 = Math.min(pos1.method_10263(), pos2.method_10263());
        double y1 = Math.min(pos1.method_10264(), pos2.method_10264());
        double z1 = Math.min(pos1.method_10260(), pos2.method_10260());
        double x2 = Math.max(pos1.method_10263(), pos2.method_10263()) + 1;
        double y2 = Math.max(pos1.method_10264(), pos2.method_10264()) + 1;
        double z2 = Math.max(pos1.method_10260(), pos2.method_10260()) + 1;

        class_238 box = new class_238(x1, y1, z1, x2, y2, z2);
        // Shifting by the negative camera position puts the box in camera-relative coordinates for
        // drawing.
        box = box.method_989(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350);

        // Get vertex consumer
        class_4597.class_4598 consumers = class_310.method_1551().method_22940().method_23000();
        class_4588 buffer = consumers.getBuffer(class_1921.method_23594());

        // Render the box
        assert matrices != null;
        // The assert runs only when assertions are enabled; the four float arguments are 1, 1, 0,
        // 1.
        class_761.method_22982(matrices, buffer, box, 1.0f, 1.0f, 0.0f, 1.0f);

        // Ensure buffer is flushed to render
        consumers.method_22993();
    }
}

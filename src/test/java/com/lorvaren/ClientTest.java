/*
 * Exercises the mod's client side through stubs that record draws instead of making them. The
 * disclaimer test posts the login event, draws one frame and reads the recorded fill and text
 * lines to check layout and word wrap. It then closes the screen three ways. The renderer test
 * builds each stalker type's renderer and checks its texture. Through render() it collects each
 * model part's colour and x rotation, and the x scale the renderer applied.
 */
package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaren.client.DisclaimerScreen;
import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.entity.StalkerEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    // Each drawn part's colour and x rotation
    private final Map<String, float[]> parts = new HashMap<>();

    /**
     * Builds the renderer for the registered type, checks its texture path, then draws the entity.
     * The lambda stores red, green and blue, plus the part's x rotation in place of alpha, keyed
     * by part name. A later part with the same name overwrites the earlier entry.
     */
    private float render(RegistryObject<EntityType<StalkerEntity>> type, StalkerEntity entity, String texture) {
        MobRenderer<StalkerEntity, ?> renderer = EntityRenderers.create(type.get(), new EntityRendererProvider.Context());
        assertEquals("lorvaren:textures/entity/" + texture, renderer.m_5478_(entity).toString());
        return renderer.render(entity, (part, red, green, blue, alpha) -> parts.put(part.name, new float[] {red, green, blue, part.f_104203_})).scaleX;
    }

    @Test
    void disclaimerOpensAtLoginAndClosesByAcceptXOrEsc() {
        Minecraft client = Minecraft.m_91087_();
        // Each pass opens the disclaimer afresh and closes it in a different way: a click on the
        // Entiendo label, a click at the top-right corner, or Escape.
        for (Consumer<Screen> close : List.<Consumer<Screen>>of(screen -> screen.click(480, 390), screen -> screen.click(680, 145), Screen::pressEscape)) {
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
            // frame() runs any work queued for the client before it draws, so a screen opened
            // through that queue is already in place when the frame is drawn.
            List<String> drawn = client.frame().drawn;
            assertInstanceOf(DisclaimerScreen.class, client.screen);
            // The 960 by 540 window centres a 470 by 316 panel: (960 - 470) / 2 = 245 and (540 -
            // 316) / 2 = 112.
            assertTrue(drawn.contains("fill 245 112 715 428 #FF141B1D"));
            // Centred text starts half its width left of x 480. With 6-pixel glyphs, "Aviso" is 30
            // wide, so 480 - 15 = 465, and "Entiendo" gives 480 - 24 = 456.
            assertTrue(drawn.contains("text 465 146 #FFD5E6DA Aviso"));
            assertTrue(drawn.contains("text 456 388 #FFFFFFFF Entiendo"));
            // Body lines are the texts drawn at x 283. Splitting into at most five pieces keeps
            // everything after the colour whole, spaces included. Joined with single spaces, the
            // lines must equal the lang entry, so wrapping may break only at spaces, and every
            // line must fit in 394 pixels.
            List<String> body = drawn.stream().filter(line -> line.startsWith("text 283 ")).map(line -> line.split(" ", 5)[4]).toList();
            assertEquals(Component.m_237115_("screen.lorvaren.disclaimer.body").getString(), String.join(" ", body));
            assertTrue(body.stream().allMatch(line -> line.length() * Font.GLYPH_WIDTH <= 394));
            close.accept(client.screen);
            assertNull(client.screen);
        }
    }

    @Test
    void clientSetupRenderersDrawEachStalkerWithItsTextureScaleAndEyes() {
        // Unlike stalker(), this entity is never added to the overworld.
        StalkerEntity ragged = PresenciaEntities.RAGGED.get().m_20615_(overworld);
        assertEquals(1.18F, render(PresenciaEntities.RAGGED, ragged, "bugueado.png"));
        assertArrayEquals(new float[] {1.0F, 0.08F, 0.28F, 0.0F}, parts.get("left_eye"));

        // With a closed door at z 3, the door ragged beyond it is ticked 5 times before drawing.
        // Its right arm is then drawn at x rotation -1.15.
        StalkerEntityTest.placeDoor(this);
        StalkerEntity door = stalker(PresenciaEntities.DOOR_RAGGED, 0.5, 8.5);
        tick(5);
        assertEquals(1.18F, render(PresenciaEntities.DOOR_RAGGED, door, "door_ragged.png"));
        assertArrayEquals(new float[] {1.0F, 0.34F, 0.03F, 0.0F}, parts.get("right_eye"));
        assertEquals(-1.15F, parts.get("right_arm")[3], 1.0E-5F);

        // The map still holds the ragged and door ragged parts, so without clearing it the size
        // check would count their names too.
        parts.clear();
        StalkerEntity watcher = PresenciaEntities.RUST_WATCHER.get().m_20615_(overworld);
        assertEquals(1.65F, render(PresenciaEntities.RUST_WATCHER, watcher, "vigilante_cobre.png"));
        assertEquals(6, parts.size());
    }
}

/*
 * Checks what ModLoader.load leaves behind, once for all tests. That covers the three stalker
 * entity types with their attribute maps, the portal block, five items, four sound events, the
 * common config spec and the creative tab contents. It ends by creating a ragged to confirm its
 * default variant and starting health.
 */
package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lorvaren.block.MonsterPortalBlock;
import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.entity.StalkerEntity;
import com.lorvaren.item.PresenciaItems;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    /**
     * Every id here is in the lorvaren namespace, so only the path is passed.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("lorvaren", path);
    }

    @Test
    void loaderFillsRegistriesAttributesConfigAndTabs() {
        for (String type : List.of("ragged", "door_ragged", "rust_watcher")) {
            // Each type maps Attributes.f_22276_ to 40.0, the same value a new ragged's health
            // starts at below.
            assertEquals(40.0, ForgeRegistries.ENTITY_TYPES.getValue(id(type)).attributes.get(Attributes.f_22276_));
        }
        assertInstanceOf(MonsterPortalBlock.class, ForgeRegistries.BLOCKS.getValue(id("monster_portal")));
        for (String item : List.of("monster_portal", "ragged_spawn_egg", "door_ragged_spawn_egg", "rust_watcher_spawn_egg", "calming_pistol")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        }
        for (String sound : List.of("door_audio_weeks", "door_audio_venus", "door_audio_kids", "monster_nearby")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id(sound)), sound);
        }
        // The spec must be registered as the COMMON config. This is the spec whose values
        // startServer resets one by one.
        assertSame(PresenciaConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        // Lists compare in order, so the eggs must go in as ragged, door ragged, then rust
        // watcher, and each tab holds only the items named.
        assertEquals(List.of(PresenciaItems.RAGGED_SPAWN_EGG.get(), PresenciaItems.DOOR_RAGGED_SPAWN_EGG.get(),
                PresenciaItems.RUST_WATCHER_SPAWN_EGG.get()), ModLoader.TABS.get(CreativeModeTabs.f_256731_));
        assertEquals(List.of(PresenciaItems.CALMING_PISTOL.get()), ModLoader.TABS.get(CreativeModeTabs.f_256797_));
        assertEquals(List.of(PresenciaItems.MONSTER_PORTAL.get()), ModLoader.TABS.get(CreativeModeTabs.f_256968_));

        // Created without being added to the world, which is enough to read its defaults.
        StalkerEntity ragged = PresenciaEntities.RAGGED.get().m_20615_(overworld);
        assertEquals(StalkerEntity.Variant.NORMAL, ragged.getVariant());
        assertEquals(40.0F, ragged.health);
    }
}

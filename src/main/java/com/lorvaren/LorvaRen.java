/*
 * Mod entry point. The constructor binds the entity, block, item and sound deferred registers to
 * the mod bus, registers the COMMON config spec and subscribes HorrorEvents to the Forge bus.
 * ModEvents on the mod bus gives the three stalker-type entities one shared attribute set and
 * fills three creative tabs. ClientModEvents, client-only, registers the ragged model layer and
 * binds renderers once client setup runs.
 */
package com.lorvaren;

import com.lorvaren.block.PresenciaBlocks;
import com.lorvaren.client.PresenciaModelLayers;
import com.lorvaren.client.StalkerModel;
import com.lorvaren.client.StalkerRenderer;
import com.lorvaren.client.WatcherRenderer;
import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.entity.StalkerEntity;
import com.lorvaren.item.PresenciaItems;
import com.lorvaren.sound.PresenciaSounds;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(LorvaRen.MOD_ID)
public class LorvaRen {
    public static final String MOD_ID = "lorvaren";

    public LorvaRen() {
        // Each deferred register must be attached to this mod bus during construction, or the
        // RegistryObject lookups such as RAGGED.get() used later would have no entries behind
        // them.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        PresenciaEntities.ENTITY_TYPES.register(modBus);
        PresenciaBlocks.BLOCKS.register(modBus);
        PresenciaItems.ITEMS.register(modBus);
        PresenciaSounds.SOUNDS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PresenciaConfig.SPEC);
        MinecraftForge.EVENT_BUS.register(HorrorEvents.class);
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModEvents {
        private ModEvents() {
        }

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // A single supplier is built and shared, so all three entity types get identical
            // attributes and any change in createAttributes affects each of them.
            AttributeSupplier stalkerAttributes = StalkerEntity.createAttributes().m_22265_();
            event.put(PresenciaEntities.RAGGED.get(), stalkerAttributes);
            event.put(PresenciaEntities.DOOR_RAGGED.get(), stalkerAttributes);
            event.put(PresenciaEntities.RUST_WATCHER.get(), stalkerAttributes);
        }

        @SubscribeEvent
        public static void addCreativeItems(BuildCreativeModeTabContentsEvent event) {
            // Each tab key receives only its own items, and any other tab is left untouched.
            if (event.getTabKey() == CreativeModeTabs.f_256731_) {
                event.accept(PresenciaItems.RAGGED_SPAWN_EGG);
                event.accept(PresenciaItems.DOOR_RAGGED_SPAWN_EGG);
                event.accept(PresenciaItems.RUST_WATCHER_SPAWN_EGG);
            } else if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.accept(PresenciaItems.CALMING_PISTOL);
            } else if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.accept(PresenciaItems.MONSTER_PORTAL);
            }
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientModEvents {
        private ClientModEvents() {
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // StalkerModel::createBodyLayer supplies the layer definition for
            // PresenciaModelLayers.RAGGED.
            event.registerLayerDefinition(PresenciaModelLayers.RAGGED, StalkerModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the renderer binding to the main thread. DOOR_RAGGED reuses
            // StalkerRenderer, while RUST_WATCHER uses WatcherRenderer.
            event.enqueueWork(() -> {
                EntityRenderers.m_174036_(PresenciaEntities.RAGGED.get(), StalkerRenderer::new);
                EntityRenderers.m_174036_(PresenciaEntities.DOOR_RAGGED.get(), StalkerRenderer::new);
                EntityRenderers.m_174036_(PresenciaEntities.RUST_WATCHER.get(), WatcherRenderer::new);
            });
        }
    }
}

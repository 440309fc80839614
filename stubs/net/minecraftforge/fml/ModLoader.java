// Stand-in for Forge's mod loader: finds mods.toml, constructs the @Mod class, registers subscribers and posts the loading events.
package net.minecraftforge.fml;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    // The files of the folder or jar that holds the mod
    public static final List<String> FILES = new ArrayList<>();
    public static final Map<ResourceKey<Object>, List<Item>> TABS = new HashMap<>();
    private static boolean loaded;

    public static synchronized void load(Dist side) throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        Matcher modId;
        try (InputStream stream = toml.openStream()) {
            modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Only the first modId in the file is read, while Forge loads every mod listed in
        // mods.toml.
        modId.find();
        URI root = URI.create(toml.toString().replace("META-INF/mods.toml", ""));
        if (root.getScheme().equals("jar")) {
            try (FileSystem jar = FileSystems.newFileSystem(root, Map.of())) {
                walk(jar.getPath("/"));
            }
        } else {
            walk(Path.of(root));
        }

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String file : FILES) {
            if (file.matches("assets/[^/]+/lang/en_us\\.json")) {
                try (InputStreamReader reader = new InputStreamReader(loader.getResourceAsStream(file), StandardCharsets.UTF_8)) {
                    Map<?, ?> lang = new Gson().fromJson(reader, Map.class);
                    lang.forEach((key, value) -> Component.LANG.put((String) key, (String) value));
                }
            } else if (file.endsWith(".class")) {
                Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    modClass = type;
                }
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                    subscribers.add(type);
                }
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();
        for (Class<?> type : subscribers) {
            boolean onModBus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        for (ForgeRegistries.Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.SOUND_EVENTS,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        // Only these three tabs get the contents event here, while Forge posts it for every
        // creative tab.
        for (ResourceKey<Object> tab : List.of(CreativeModeTabs.f_256731_, CreativeModeTabs.f_256797_, CreativeModeTabs.f_256968_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TABS.put(tab, event.items);
        }
        // No common setup event is posted on either side, unlike Forge, which posts one before
        // client setup.
        if (side == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new FMLClientSetupEvent());
        }
    }

    private static void walk(Path root) throws Exception {
        try (Stream<Path> paths = Files.walk(root)) {
            paths.filter(Files::isRegularFile).forEach(path -> FILES.add(root.relativize(path).toString().replace('\\', '/')));
        }
    }
}

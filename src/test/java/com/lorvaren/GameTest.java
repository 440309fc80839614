package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.lorvaren.entity.StalkerEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

// A single-player game with the mod loaded as Forge would: a fresh server and one player for each test
abstract class GameTest {
    MinecraftServer server;
    ServerLevel overworld;
    ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once per class, before any server exists, on the client side.
        ModLoader.load(Dist.CLIENT);
    }

    @BeforeEach
    void startServer() {
        // Config values outlive a test, so each test starts from defaults.
        PresenciaConfig.SPEC.values.forEach(GameTest::reset);
        // Random night events and day stalkers stay out of the way unless a test turns them on
        PresenciaConfig.ENABLED.set(false);
        server = new MinecraftServer();
        overworld = server.m_129880_(Level.f_46428_);
        player = server.addPlayer("Dev");
        // Cleared after the player joins, so count() sees only what the test itself caused.
        MinecraftServer.OUT.clear();
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.defaultValue);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /**
     * Counts lines containing the text, so "sound " matches every sound.
     */
    long count(String text) {
        return MinecraftServer.OUT.stream().filter(line -> line.contains(text)).count();
    }

    // The action-bar line that shows the player an event.lorvaren.* message in the lang file's words
    static String say(String event) {
        String text = Component.m_237115_("event.lorvaren." + event).getString();
        // An unknown key comes back unchanged; failing here keeps a missing lang entry from
        // silently matching nothing.
        assertNotEquals("event.lorvaren." + event, text);
        return "actionbar Dev: " + text;
    }

    StalkerEntity stalker(RegistryObject<EntityType<StalkerEntity>> type, double x, double z) {
        StalkerEntity stalker = type.get().m_20615_(overworld);
        stalker.m_6021_(x, 64.0, z);
        overworld.m_7967_(stalker);
        return stalker;
    }
}

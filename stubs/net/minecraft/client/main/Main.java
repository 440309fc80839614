// Stand-in for the game's start: a single-player game with the mod, one player, and commands read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

public final class Main {
    /**
     * args is ignored here, unlike the game's own Main, which reads launch options from it.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.addPlayer("Dev");
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        Minecraft.m_91087_().frame().drawn.forEach(System.out::println);
        flush();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "tick" -> {
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                            server.tick();
                        }
                    }
                    case "time" -> server.dayTime = Long.parseLong(words[1]);
                    case "look" -> player.lookAt(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    case "use" -> player.use();
                    default -> {
                        if (!line.startsWith("/")) {
                            throw new IllegalArgumentException("unknown input: " + line);
                        }
                        server.runCommand(line.substring(1), player);
                    }
                }
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            flush();
        }
    }

    private static void flush() {
        MinecraftServer.OUT.forEach(System.out::println);
        MinecraftServer.OUT.clear();
    }
}

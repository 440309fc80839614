/*
 * Client-only Forge listener: when the local player logs in, a task handed to the client's m_6937_
 * passes a new DisclaimerScreen to m_91152_, so the screen appears each time the player joins.
 */
package com.lorvaren.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lorvaren", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientHorrorEvents {
    private ClientHorrorEvents() {
    }

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft.m_91087_().m_6937_(() -> Minecraft.m_91087_().m_91152_(new DisclaimerScreen()));
    }
}

// Stand-in for Mojang's RenderSystem: there is no GPU here, so render state changes do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {
    }
}

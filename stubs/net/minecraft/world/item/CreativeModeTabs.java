// Stand-in for Minecraft's CreativeModeTabs: the keys of the tabs the mod fills.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<Object> f_256731_ = tab("spawn_eggs");
    public static final ResourceKey<Object> f_256797_ = tab("combat");
    public static final ResourceKey<Object> f_256968_ = tab("functional_blocks");

    private static ResourceKey<Object> tab(String name) {
        return ResourceKey.m_135785_(null, new ResourceLocation("minecraft", name));
    }
}

// Stand-in for Minecraft's ParticleTypes: the particles the mod sends, by a plain name.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String f_123762_ = "smoke";
    public static final String f_123783_ = "void";
    public static final String f_123796_ = "calm";
}

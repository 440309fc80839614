// Stand-in for Minecraft's MobEffects: the effects the mod gives, by a plain name.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String f_19597_ = "slowness";
    public static final String f_19604_ = "nausea";
    public static final String f_216964_ = "darkness";
}

// Stand-in for Minecraft's SoundEvents: the game sounds the mod plays, named by how the mod uses them.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_144212_ = of("whisper");
    public static final SoundEvent f_215762_ = of("distortion");
    public static final SoundEvent f_215764_ = of("watching");
    public static final SoundEvent f_215773_ = of("footsteps");
    public static final SoundEvent f_215767_ = of("void_pulse");
    public static final SoundEvent f_215776_ = of("ragged_ambient");
    public static final SoundEvent f_215763_ = of("ragged_hurt");
    public static final SoundEvent f_215779_ = of("ragged_death");
    public static final SoundEvent f_12600_ = of("wooden_door_knock");
    public static final SoundEvent f_12011_ = of("grab");
    public static final SoundEvent f_215778_ = of("bite");
    public static final SoundEvent f_215769_ = of("door_break");
    public static final SoundEvent f_215766_ = of("stalk");
    public static final SoundEvent f_215772_ = of("pistol_shot");

    /**
     * Makes minecraft ids that vanilla's sound list does not hold, so they prove nothing about the
     * real sounds.
     */
    private static SoundEvent of(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}

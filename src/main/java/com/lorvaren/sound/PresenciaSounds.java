/*
 * Registers the mod's sound events in a deferred register under the lorvaren namespace. One helper
 * builds every event, so each registry id and sound location share a name. The four constants are
 * registry objects that resolve only after registration runs.
 */
package com.lorvaren.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PresenciaSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lorvaren");

    /**
     * register uses each name twice: as the registry entry name and as the path of the sound's
     * location.
     */
    public static final RegistryObject<SoundEvent> DOOR_AUDIO_WEEKS = register("door_audio_weeks");
    public static final RegistryObject<SoundEvent> DOOR_AUDIO_VENUS = register("door_audio_venus");
    public static final RegistryObject<SoundEvent> DOOR_AUDIO_KIDS = register("door_audio_kids");
    public static final RegistryObject<SoundEvent> MONSTER_NEARBY = register("monster_nearby");

    private PresenciaSounds() {
    }

    private static RegistryObject<SoundEvent> register(String name) {
        // The supplier defers building the SoundEvent until registration, with location
        // lorvaren:<name>, e.g. lorvaren:monster_nearby.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("lorvaren", name)));
    }
}

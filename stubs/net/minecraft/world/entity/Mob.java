// Stand-in for Minecraft's Mob: target, look-at, navigation and persistence; no AI goals.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public LivingEntity target;
    public boolean persistenceRequired;
    private final PathNavigation navigation = new PathNavigation();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        // Turns fully at once, ignoring maxYaw and maxPitch, which Minecraft uses to cap each
        // turn.
        lookAt(entity.x, entity.m_20188_(), entity.z);
    }

    public PathNavigation m_21573_() {
        return this.navigation;
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    protected SoundEvent m_7515_() {
        return null;
    }
}

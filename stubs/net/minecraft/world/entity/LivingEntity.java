// Stand-in for Minecraft's LivingEntity: health from its type's attributes, effects, hurt and line of sight.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    public float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) {
            throw new IllegalStateException("No attributes for " + type);
        }
        this.health = (float) type.attributes.get(Attributes.f_22276_);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && this.health > 0.0F;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        this.effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        // Subtracts the full amount at once, with no armour, invulnerability ticks or death
        // handling as in Minecraft.
        this.health = Math.max(0.0F, this.health - amount);
        MinecraftServer.send(this + " hurt for " + amount + ", health " + this.health);
        SoundEvent sound = m_6084_() ? m_7975_(source) : m_5592_();
        if (sound != null) {
            this.level.m_5594_(null, m_20183_(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    // No solid block on the segment between the two entities' eyes
    public boolean m_142582_(Entity other) {
        if (other.level != this.level) {
            return false;
        }
        Vec3 from = m_20299_(1.0F);
        Vec3 to = other.m_20299_(1.0F);
        Vec3 segment = to.m_82549_(from.m_82490_(-1.0));
        double length = segment.m_82553_();
        // Samples the segment every quarter block instead of Minecraft's exact ray clip, so a thin
        // corner between samples can be missed.
        for (double step = 0.0; step < length; step += 0.25) {
            Vec3 point = from.m_82549_(segment.m_82490_(step / length));
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (this.level.m_8055_(pos).m_60838_(this.level, pos)) {
                return false;
            }
        }
        return true;
    }
}

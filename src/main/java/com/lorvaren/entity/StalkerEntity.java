/*
 * A hostile mob whose behaviour runs on the server each tick as a set of counters, driven by the
 * nearest living player within 48 blocks. The variant is fixed at construction and picks the
 * routine. NORMAL and OBSERVER grab or chase a player within 12 blocks, and otherwise freeze while
 * watched and teleport closer while not. DOOR knocks on and breaks a closed door near the player,
 * then grabs or chases, and can drag the player into the monsters dimension. Door progress is
 * mirrored into synched entity data so that clients can read it through the getters.
 */
package com.lorvaren.entity;

import com.lorvaren.dimension.MonsterDimension;
import com.lorvaren.sound.PresenciaSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class StalkerEntity extends Monster {
    /**
     * Chosen once per instance; the two-argument constructor always gives NORMAL.
     */
    public enum Variant {
        NORMAL,
        DOOR,
        OBSERVER
    }

    /**
     * Synched copies of doorBroken and knockTicks, written only in handleHouseSequence and read
     * through the public getters; the plain fields hold the server's working values.
     */
    private static final EntityDataAccessor<Boolean> DOOR_BROKEN_DATA =
            SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DOOR_KNOCK_TICKS_DATA =
            SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135028_);

    private final Variant variant;
    /**
     * Tick count of the last stalkCloser attempt, whether or not it moved; the sequences wait 80
     * or 100 ticks from here before trying again.
     */
    private int lastStalkTick;
    /**
     * Consecutive ticks the player has been watching; reset to zero on the first unwatched tick.
     */
    private int stareTicks;
    private int knockTicks;
    private int handTicks;
    private int captureTicks;
    /**
     * While positive, tick does nothing but count it down; set only through calmFor.
     */
    private int calmedTicks;
    /**
     * Ticks spent within 3 blocks with line of sight; drives the grab message, the bites, and the
     * capture or kill at 100.
     */
    private int grabTicks;
    private int biteCooldown;
    private int nearbySoundCooldown;
    private boolean doorBroken;
    private BlockPos watchedDoor;

    public StalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        this(entityType, level, Variant.NORMAL);
    }

    public StalkerEntity(EntityType<? extends Monster> entityType, Level level, Variant variant) {
        super(entityType, level);
        this.variant = variant;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both keys must be defined here, with defaults false and 0, before the getters or setters
        // read or write them.
        this.f_19804_.m_135372_(DOOR_BROKEN_DATA, false);
        this.f_19804_.m_135372_(DOOR_KNOCK_TICKS_DATA, 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.30)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22278_, 0.35);
    }

    @Override
    protected SoundEvent m_7515_() {
        return switch (this.variant) {
            case DOOR -> SoundEvents.f_12600_;
            case OBSERVER -> SoundEvents.f_215764_;
            case NORMAL -> SoundEvents.f_215776_;
        };
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_215763_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215779_;
    }

    public Variant getVariant() {
        return this.variant;
    }

    public int getDoorKnockTicks() {
        return this.f_19804_.m_135370_(DOOR_KNOCK_TICKS_DATA);
    }

    public boolean isDoorBroken() {
        return this.f_19804_.m_135370_(DOOR_BROKEN_DATA);
    }

    /**
     * Only NORMAL stalkers can be calmed; other variants return false and keep acting. Taking the
     * max means a shorter calm never cuts a longer one: calmFor(100) with 300 ticks remaining
     * leaves 300.
     */
    public boolean calmFor(int ticks) {
        if (this.variant != Variant.NORMAL) {
            return false;
        }
        this.calmedTicks = Math.max(this.calmedTicks, ticks);
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below is server-side; on the client only the parent tick runs.
        if (this.m_9236_().m_5776_()) {
            return;
        }

        // While calmed the stalker does nothing but smoke
        if (this.calmedTicks > 0) {
            this.calmedTicks--;
            // The check follows the decrement, so smoke appears whenever the remaining count
            // reaches a multiple of 20, including the final 0. A calm of 50 ticks emits at 40, 20
            // and 0.
            if (this.calmedTicks % 20 == 0) {
                this.sendSmoke(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 5, 0.25, 0.5, 0.25, 0.01);
            }
            return;
        }

        if (this.biteCooldown > 0) {
            this.biteCooldown--;
        }
        if (this.nearbySoundCooldown > 0) {
            this.nearbySoundCooldown--;
        }
        // A stalker tagged lorvaren_day_stalker in its persistent data is discarded as soon as the
        // level check on this line holds.
        if (this.getPersistentData().m_128471_("lorvaren_day_stalker") && this.m_9236_().m_46462_()) {
            this.m_146870_();
            return;
        }

        Player player = this.m_9236_().m_45930_(this, 48.0);
        // Without a living player nearby, the target and path are cleared and the grab and sound
        // timers reset, so a returning player starts a fresh encounter.
        if (player == null || !player.m_6084_()) {
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            this.grabTicks = 0;
            this.nearbySoundCooldown = 0;
            return;
        }
        double distanceSqToPlayer = this.m_20280_(player);
        // 196 is 14 squared. Beyond 14 blocks the nearby sound is re-armed so it plays at once on
        // re-entry. Inside that range it repeats every 160 ticks, at a pitch between 0.9 and 1.05.
        if (distanceSqToPlayer > 196.0) {
            this.nearbySoundCooldown = 0;
        } else if (this.nearbySoundCooldown <= 0) {
            this.m_9236_().m_5594_(null, this.m_20183_(), PresenciaSounds.MONSTER_NEARBY.get(),
                    SoundSource.HOSTILE, 0.72F, 0.9F + this.m_217043_().m_188501_() * 0.15F);
            this.nearbySoundCooldown = 160;
        }

        if (this.variant == Variant.DOOR) {
            // Before the break, DOOR never grabs or chases even when the player is beside it. Once
            // the door is broken, a player within 12 blocks is handled by handleCloseEncounter,
            // and the house sequence is skipped that tick.
            if (this.doorBroken && this.handleCloseEncounter(player)) return;
            this.handleHouseSequence(player);
            return;
        }

        // NORMAL and OBSERVER reach their own sequence only while the player is beyond 12 blocks,
        // because handleCloseEncounter returns true at every nearer distance.
        if (this.handleCloseEncounter(player)) return;
        if (this.variant == Variant.OBSERVER) {
            this.handleObserverSequence(player);
            return;
        }
        this.handleNormalSequence(player);
    }

    /**
     * Returns false and clears the grab when the player is more than 12 blocks away (144 is 12
     * squared). Otherwise it claims the tick and returns true, either gripping the player or
     * chasing them.
     */
    private boolean handleCloseEncounter(Player player) {
        double distanceSq = this.m_20280_(player);
        if (distanceSq > 144.0) {
            this.grabTicks = 0;
            return false;
        }

        this.m_6710_(player);
        this.m_21391_(player, 30.0F, 30.0F);
        // 9 is 3 squared. Both 12-tick effects are reapplied on every gripping tick, so they fade
        // about half a second after the grip ends.
        if (distanceSq <= 9.0 && this.m_142582_(player)) {
            this.m_21573_().m_26573_();
            this.grabTicks++;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 2, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 12, 0, false, false, false));

            if (this.grabTicks == 1) {
                player.m_5661_(Component.m_237115_("event.lorvaren.grab"), true);
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12011_,
                        SoundSource.HOSTILE, 1.0F, 0.45F);
            }
            // With the 12-tick cooldown always run out by the next multiple of 20, an unbroken
            // grip bites at grabTicks 20, 40, 60 and so on: 4 damage for DOOR and 2.5 otherwise.
            if (this.grabTicks % 20 == 0 && this.biteCooldown <= 0) {
                float damage = this.variant == Variant.DOOR ? 4.0F : 2.5F;
                player.m_6469_(this.m_269291_().m_269333_(this), damage);
                player.m_5661_(Component.m_237115_("event.lorvaren.bite"), true);
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215778_,
                        SoundSource.HOSTILE, 1.0F, 0.55F);
                this.biteCooldown = 12;
            }
            // After five seconds in its grip the player is dragged away or killed
            if (this.grabTicks >= 100 && player instanceof ServerPlayer serverPlayer
                    && !serverPlayer.m_7500_() && !serverPlayer.m_5833_()) {
                // Creative and spectator players are excluded by the check above. Only DOOR
                // captures, and only if the teleport succeeds. In every other case the player
                // takes a 1000-point hit, repeated on each later tick while grabTicks stays at or
                // above 100.
                if (this.variant == Variant.DOOR && MonsterDimension.teleportToMonsters(serverPlayer)) {
                    serverPlayer.m_5661_(Component.m_237115_("event.lorvaren.captured"), true);
                    this.m_146870_();
                    return true;
                }
                player.m_5661_(Component.m_237115_("event.lorvaren.death_grip"), true);
                player.m_6469_(this.m_269291_().m_269333_(this), 1000.0F);
            }
            return true;
        }

        this.grabTicks = 0;
        // Outside 3 blocks, or without line of sight, the stalker chases: the path is re-issued
        // every 5 ticks at speed modifier 1.35 for DOOR and 1.15 otherwise, with a sound every 16
        // ticks.
        if (this.f_19797_ % 5 == 0) {
            this.m_21573_().m_5624_(player, this.variant == Variant.DOOR ? 1.35 : 1.15);
        }
        if (this.f_19797_ % 16 == 0) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215773_,
                    SoundSource.HOSTILE, 0.65F, 0.65F);
        }
        return true;
    }

    private void handleNormalSequence(Player player) {
        // While watched it stays put. The message fires once, at exactly 60 ticks, and the effect
        // is refreshed every tick from 100 on. When unwatched and in block light below 12, it
        // tries to relocate at most once per 100 ticks.
        if (this.isBeingWatched(player)) {
            this.stareTicks++;
            if (this.stareTicks == 60) {
                player.m_5661_(Component.m_237115_("event.lorvaren.stalker_stare"), true);
            }
            if (this.stareTicks >= 100) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 25, 0, false, false, false));
            }
        } else {
            this.stareTicks = 0;
            if (!this.isProtectedByLight() && this.f_19797_ - this.lastStalkTick >= 100) {
                this.stalkCloser(player);
            }
        }
    }

    private void handleObserverSequence(Player player) {
        // In bright light the observer ignores being watched and keeps relocating every 80 ticks,
        // whereas NORMAL stops moving in light.
        if (this.isProtectedByLight()) {
            this.stareTicks = 0;
            if (this.f_19797_ - this.lastStalkTick >= 80) this.stalkCloser(player);
            return;
        }

        if (this.isBeingWatched(player)) {
            // OBSERVER reacts sooner than NORMAL: the message comes at 40 ticks and the effect
            // from 70.
            this.stareTicks++;
            if (this.stareTicks == 40) {
                player.m_5661_(Component.m_237115_("event.lorvaren.observer_stare"), true);
            }
            if (this.stareTicks >= 70) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 35, 0, false, false, false));
            }
        } else {
            this.stareTicks = 0;
            if (this.f_19797_ - this.lastStalkTick >= 80) {
                this.stalkCloser(player);
            }
        }
    }

    // True when the player looks roughly towards this entity and can see it
    private boolean isBeingWatched(Player player) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 direction = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_());
        double distance = direction.m_82553_();
        if (distance < 0.001 || distance > 48.0) return false;
        // The dot product of the unit look vector and the unit eye-to-eye direction is the cosine
        // of the angle between them. Above 0.72 means within roughly 44 degrees of the view
        // centre. Distances under 0.001 are rejected before the division by distance.
        double alignment = look.m_82526_(direction.m_82490_(1.0 / distance));
        return alignment > 0.72 && player.m_142582_(this);
    }

    private boolean handleHouseSequence(Player player) {
        if (!this.doorBroken) {
            BlockPos door = this.findClosedDoor(player);
            // Returns false when there is no closed door near the player, or when the door's lower
            // half is more than 12 blocks from this stalker. knockTicks is not reset in that case,
            // so knocking resumes from where it stopped.
            if (door == null || this.m_20275_(door.m_123341_() + 0.5, door.m_123342_(), door.m_123343_() + 0.5) > 144.0) {
                return false;
            }
            this.watchedDoor = door;
            this.knockTicks++;
            this.f_19804_.m_135381_(DOOR_KNOCK_TICKS_DATA, this.knockTicks);

            // Knocks fall at knockTicks 1, 41 and 81. The first plays one of three randomly chosen
            // door clips and later ones play a block sound, each with the knock message.
            if (this.knockTicks % 40 == 1) {
                if (this.knockTicks == 1) {
                    SoundEvent doorAudio = switch (this.m_217043_().m_188503_(3)) {
                        case 0 -> PresenciaSounds.DOOR_AUDIO_WEEKS.get();
                        case 1 -> PresenciaSounds.DOOR_AUDIO_VENUS.get();
                        default -> PresenciaSounds.DOOR_AUDIO_KIDS.get();
                    };
                    this.m_9236_().m_5594_(null, door, doorAudio, SoundSource.HOSTILE, 0.85F, 1.0F);
                } else {
                    this.m_9236_().m_5594_(null, door, SoundEvents.f_12600_,
                            SoundSource.BLOCKS, 0.8F, 0.45F);
                }
                player.m_5661_(Component.m_237115_("event.lorvaren.door_knock"), true);
            }

            if (this.knockTicks >= 100) {
                // At 100 ticks the door is destroyed without drops, and the stalker moves onto its
                // position. From then on doorBroken routes every tick past the knocking.
                this.m_9236_().m_46961_(door, false);
                this.doorBroken = true;
                this.f_19804_.m_135381_(DOOR_BROKEN_DATA, true);
                this.handTicks = 0;
                this.m_6021_(door.m_123341_() + 0.5, door.m_123342_(), door.m_123343_() + 0.5);
                this.m_9236_().m_5594_(null, door, SoundEvents.f_215769_,
                        SoundSource.HOSTILE, 0.9F, 0.55F);
                this.sendSmoke(this.m_20185_(), this.m_20186_() + 0.4, this.m_20189_(), 24, 0.45, 0.7, 0.45, 0.02);
                player.m_5661_(Component.m_237115_("event.lorvaren.door_broken"), true);
            }
            return true;
        }

        this.handTicks++;
        // After the break, particles and the hands message repeat every 15 ticks. captureTicks
        // counts up only while the player is within 9 blocks (81 is 9 squared), and resets as soon
        // as they leave that range.
        if (this.handTicks % 15 == 0) {
            this.sendSmoke(this.m_20185_(), this.m_20186_() + 0.8, this.m_20189_(), 6, 0.25, 0.6, 0.25, 0.01);
            player.m_5661_(Component.m_237115_("event.lorvaren.hands"), true);
        }
        if (this.m_20280_(player) < 81.0) {
            this.captureTicks++;
            if (this.captureTicks >= 80 && player instanceof ServerPlayer serverPlayer
                    && MonsterDimension.teleportToMonsters(serverPlayer)) {
                serverPlayer.m_5661_(Component.m_237115_("event.lorvaren.captured"), true);
                this.m_146870_();
            }
        } else {
            this.captureTicks = 0;
            if (this.f_19797_ - this.lastStalkTick >= 80) {
                this.stalkCloser(player);
            }
        }
        return true;
    }

    private void sendSmoke(double x, double y, double z, int count,
                           double spreadX, double spreadY, double spreadZ, double speed) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123762_, x, y, z, count, spreadX, spreadY, spreadZ, speed);
        }
    }

    // Returns the lower half of the first closed door near the player, or null
    private BlockPos findClosedDoor(Player player) {
        BlockPos center = player.m_20183_();
        // Scans x and z from -5 to 5 and y from -1 to 3 around the player's block, in x, then y,
        // then z order. The first closed door found wins, and an upper half is turned into the
        // block below it.
        for (int x = -5; x <= 5; x++) {
            for (int y = -1; y <= 3; y++) {
                for (int z = -5; z <= 5; z++) {
                    BlockPos candidate = center.m_7918_(x, y, z);
                    BlockState state = this.m_9236_().m_8055_(candidate);
                    if (state.m_60734_() instanceof DoorBlock && !state.m_61143_(DoorBlock.f_52727_)) {
                        return state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER
                                ? candidate.m_7495_() : candidate;
                    }
                }
            }
        }
        return null;
    }

    private boolean isProtectedByLight() {
        // Only block light counts here, not sky light, measured on the stalker's own block.
        return this.m_9236_().m_45517_(LightLayer.BLOCK, this.m_20183_()) >= 12;
    }

    // Jumps to a random free spot 7 to 12 blocks away from the player
    private void stalkCloser(Player player) {
        RandomSource random = this.m_217043_();
        double angle = random.m_188500_() * Math.PI * 2.0;
        // nextInt(6) gives 0 to 5, so the radius is 7 to 12. The int casts truncate toward zero,
        // so the real offset can be shorter: at 45 degrees with radius 7, each axis gives 4.95,
        // cast to 4, a horizontal distance of about 5.7.
        int distance = 7 + random.m_188503_(6);
        BlockPos candidate = player.m_20183_().m_7918_((int) (Math.cos(angle) * distance), 0, (int) (Math.sin(angle) * distance));
        BlockPos target = this.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, candidate);
        // The spot is rejected unless the block below passes the state check here and the target
        // block and the one above are both air with no fluid. lastStalkTick is updated even on
        // rejection, so a bad spot still costs the full wait.
        if (!this.m_9236_().m_8055_(target.m_7495_()).m_60838_(this.m_9236_(), target.m_7495_())
                || !this.m_9236_().m_8055_(target).m_60795_()
                || !this.m_9236_().m_8055_(target.m_7494_()).m_60795_()
                || !this.m_9236_().m_6425_(target).m_76178_()) {
            this.lastStalkTick = this.f_19797_;
            return;
        }
        // Lands on the block centre at the surface height, then emits particles and a sound at the
        // new position.
        this.m_6021_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5);
        this.lastStalkTick = this.f_19797_;
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 8, 0.25, 0.45, 0.25, 0.01);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_215766_,
                    SoundSource.HOSTILE, 0.8F, 0.5F);
        }
    }
}

/*
 * Drives a per-player scare system from Forge events. At the END phase of each player tick it may
 * apply a late-game distortion and then counts down a per-player cooldown. Once the cooldown is
 * zero and the player passes isEligible, it rolls once per 20 ticks for either a random scare or a
 * day stalker spawn, depending on the m_46462_ check. Both natural branches and both test entry
 * points reset the shared COOLDOWNS map to COOLDOWN_SECONDS times 20. Separately, a joining
 * StalkerEntity gives the nearest player within 32 blocks a loaded calming pistol once.
 */
package com.lorvaren;

import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.entity.StalkerEntity;
import com.lorvaren.item.CalmingPistolItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LorvaRen.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HorrorEvents {
    /**
     * Remaining cooldown in ticks, keyed by player UUID; entries are only overwritten, never
     * removed.
     */
    private static final Map<UUID, Integer> COOLDOWNS = new HashMap<>();

    private HorrorEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the END phase limits the work to one pass per tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }

        Player player = event.player;
        // The distortion runs before the cooldown and eligibility checks, so it still applies
        // while a player is cooling down or ineligible.
        applyDeadlineDistortion(player);
        UUID id = player.m_20148_();
        int cooldown = COOLDOWNS.getOrDefault(id, 0);
        // A positive cooldown is decremented and ends the tick. For example, COOLDOWN_SECONDS of
        // 60 stores 1200, so rolls resume 1200 handled ticks later.
        if (cooldown > 0) {
            COOLDOWNS.put(id, cooldown - 1);
            return;
        }

        if (!isEligible(player)) {
            return;
        }

        // Rolls happen only when f_19797_ is a multiple of 20, so the configured chances apply per
        // 20-tick step rather than per tick.
        if (player.f_19797_ % 20 != 0) {
            return;
        }

        // When m_46462_ holds, a draw below TRIGGER_CHANCE fires a scare. Otherwise the day
        // stalker path runs, if it is enabled and its own chance passes.
        if (player.m_9236_().m_46462_()) {
            if (player.m_217043_().m_188500_() < PresenciaConfig.TRIGGER_CHANCE.get()) {
                trigger(player);
                COOLDOWNS.put(id, PresenciaConfig.COOLDOWN_SECONDS.get() * 20);
            }
        } else if (PresenciaConfig.DAY_STALKER_ENABLED.get()
                && player.m_217043_().m_188500_() < PresenciaConfig.DAY_STALKER_CHANCE.get()
                && spawnDayStalker(player)) {
            // The cooldown starts only if a stalker was actually placed, so a failed placement
            // lets the player roll again on the next 20-tick step.
            COOLDOWNS.put(id, PresenciaConfig.COOLDOWN_SECONDS.get() * 20);
        }
    }

    private static void applyDeadlineDistortion(Player player) {
        // The day index is m_46468_ divided by 24000; for example, 2,400,000 gives day 100. From
        // that day, every 40th tick reapplies two effects. The 55-tick one overlaps the 40-tick
        // gap, while the 30-tick one lapses for 10 ticks between passes.
        long day = player.m_9236_().m_46468_() / 24000L;
        if (day < 100L || player.f_19797_ % 40 != 0) {
            return;
        }

        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 55, 0, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 30, 0, false, false, false));
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123783_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 28, 0.7, 1.0, 0.7, 0.03);
            // The sound and message fire only when f_19797_ is also a multiple of 200, which is
            // every fifth distortion pass.
            if (player.f_19797_ % 200 == 0) {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 1.2F, 0.3F);
                player.m_5661_(Component.m_237115_("event.lorvaren.deadline_distortion"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onCreatureJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof StalkerEntity stalker)) {
            return;
        }
        // The flag lives in the entity's persistent data, so the same stalker joining again does
        // not hand out a second pistol.
        if (stalker.getPersistentData().m_128471_("lorvaren_gift_given")) {
            return;
        }
        // If no ServerPlayer is found within 32 blocks, the flag stays unset and a later join of
        // the same stalker can still give the gift.
        Player nearestPlayer = event.getLevel().m_45930_(stalker, 32.0D);
        if (nearestPlayer instanceof ServerPlayer player) {
            stalker.getPersistentData().m_128379_("lorvaren_gift_given", true);
            ItemStack gift = CalmingPistolItem.createLoaded();
            // When the inventory add returns false, the stack is passed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(gift)) {
                player.m_36176_(gift, false);
            }
            player.m_5661_(Component.m_237115_("event.lorvaren.pistol_gift"), true);
        }
    }

    private static boolean isEligible(Player player) {
        if (!PresenciaConfig.ENABLED.get() || !player.m_6084_() || player.m_9236_().m_46472_() != Level.f_46428_) {
            return false;
        }

        int radius = PresenciaConfig.ISOLATION_RADIUS.get();
        // m_20280_ is compared with the squared radius; for example, a radius of 24 gives 576. Any
        // other player in the same level within that distance blocks all rolls.
        double radiusSq = (double) radius * radius;
        return player.m_9236_().m_6907_().stream()
                .noneMatch(other -> other != player && other.m_20280_(player) <= radiusSq);
    }

    /**
     * Skips eligibility, the 20-tick step and the chance roll, but still starts the cooldown, so
     * natural events pause after a test.
     */
    public static void triggerTest(ServerPlayer player) {
        trigger(player);
        COOLDOWNS.put(player.m_20148_(), PresenciaConfig.COOLDOWN_SECONDS.get() * 20);
    }

    public static void spawnStalkerTest(ServerPlayer player) {
        // Nearby mode is used here; on failure the player only gets a message and the cooldown is
        // left unchanged.
        if (spawnDayStalker(player, true)) {
            COOLDOWNS.put(player.m_20148_(), PresenciaConfig.COOLDOWN_SECONDS.get() * 20);
        } else {
            player.m_5661_(Component.m_237115_("event.lorvaren.spawn_failed"), true);
        }
    }

    private static boolean spawnDayStalker(Player player) {
        return spawnDayStalker(player, false);
    }

    private static boolean spawnDayStalker(Player player, boolean nearby) {
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }

        // Refuses to spawn while any StalkerEntity lies in the player's bounding box grown by 48
        // blocks.
        if (!level.m_45976_(StalkerEntity.class, player.m_20191_().m_82400_(48.0D)).isEmpty()) {
            return false;
        }

        // Nearby mode doubles the attempts and shrinks the ring: a minimum of 5 and spread of 6,
        // against 12 and 13, keeping candidates closer to the player.
        int attempts = nearby ? 48 : 24;
        int minDistance = nearby ? 5 : 12;
        int maxExtra = nearby ? 6 : 13;
        for (int i = 0; i < attempts; i++) {
            double angle = player.m_217043_().m_188500_() * Math.PI * 2.0D;
            int distance = minDistance + player.m_217043_().m_188503_(maxExtra);
            // The offsets are truncated to int, and the Y of 0 is replaced by the heightmap lookup
            // on the next line.
            BlockPos candidate = player.m_20183_().m_7918_(
                    (int) (Math.cos(angle) * distance),
                    0,
                    (int) (Math.sin(angle) * distance));
            // MOTION_BLOCKING_NO_LEAVES takes the column's top while ignoring leaves, so
            // candidates land below a tree canopy rather than on it.
            BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, candidate);
            if (!isSafeSpawn(level, top)) {
                continue;
            }

            StalkerEntity stalker = PresenciaEntities.RAGGED.get().m_20615_(level);
            // A null entity ends the whole search instead of trying further positions.
            if (stalker == null) {
                return false;
            }

            // Adding 0.5 centres the stalker on the block, and the yaw is randomised.
            stalker.m_7678_(top.m_123341_() + 0.5D, top.m_123342_(), top.m_123343_() + 0.5D, player.m_217043_().m_188501_() * 360.0F, 0.0F);
            stalker.m_21530_();
            stalker.m_6593_(Component.m_237115_("entity.lorvaren.ragged"));
            stalker.m_20340_(false);
            stalker.getPersistentData().m_128379_("lorvaren_day_stalker", true);
            level.m_7967_(stalker);
            level.m_8767_(ParticleTypes.f_123762_, stalker.m_20185_(), stalker.m_20186_() + 0.5D, stalker.m_20189_(), 16, 0.35D, 0.5D, 0.35D, 0.01D);
            player.m_5661_(Component.m_237115_("event.lorvaren.day_stalker"), true);
            return true;
        }

        // Every attempt failed the isSafeSpawn check.
        return false;
    }

    private static boolean isSafeSpawn(ServerLevel level, BlockPos pos) {
        // Checks the block below, the spawn block and the block above it, plus the fluid at the
        // spawn block, giving a two-block-tall standing column.
        return level.m_8055_(pos.m_7495_()).m_60838_(level, pos.m_7495_())
                && level.m_8055_(pos).m_60795_()
                && level.m_8055_(pos.m_7494_()).m_60795_()
                && level.m_6425_(pos).m_76178_();
    }

    private static void trigger(Player player) {
        // There are four outcomes; 3 falls through to default.
        int event = player.m_217043_().m_188503_(4);
        ServerLevel level = (ServerLevel) player.m_9236_();
        switch (event) {
            case 0 -> whisper(player, level);
            case 1 -> watched(player, level);
            case 2 -> footsteps(player, level);
            default -> voidPulse(player, level);
        }
    }

    private static void whisper(Player player, ServerLevel level) {
        // The pitch is 0.55 plus 0.15 times a random float.
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144212_, SoundSource.AMBIENT, 1.0F, 0.55F + player.m_217043_().m_188501_() * 0.15F);
        player.m_5661_(Component.m_237115_("event.lorvaren.whisper"), true);
    }

    private static void watched(Player player, ServerLevel level) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 70, 0, false, false, false));
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215764_, SoundSource.AMBIENT, 0.8F, 0.35F);
        player.m_5661_(Component.m_237115_("event.lorvaren.watched"), true);
    }

    private static void footsteps(Player player, ServerLevel level) {
        // Subtracts 2.5 times the look vector's X and Z from the position; for example, facing +X
        // gives behindX = x - 2.5. Y ignores the look vector and sits 0.15 above the player's Y.
        double behindX = player.m_20185_() - player.m_20154_().f_82479_ * 2.5D;
        double behindY = player.m_20186_() + 0.15D;
        double behindZ = player.m_20189_() - player.m_20154_().f_82481_ * 2.5D;
        level.m_8767_(ParticleTypes.f_123762_, behindX, behindY, behindZ, 12, 0.25D, 0.15D, 0.25D, 0.01D);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215773_, SoundSource.AMBIENT, 0.7F, 0.8F);
        player.m_5661_(Component.m_237115_("event.lorvaren.footsteps"), true);
    }

    private static void voidPulse(Player player, ServerLevel level) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 45, 0, false, false, false));
        level.m_8767_(ParticleTypes.f_123783_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 24, 0.7D, 1.0D, 0.7D, 0.02D);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215767_, SoundSource.AMBIENT, 0.8F, 0.45F);
        player.m_5661_(Component.m_237115_("event.lorvaren.void_pulse"), true);
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Needs permission level 2. Both subcommands return 1 whatever the test method did.
        event.getDispatcher().register(Commands.m_82127_("presencia")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("test")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            triggerTest(player);
                            return 1;
                        }))
                .then(Commands.m_82127_("invocar")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            spawnStalkerTest(player);
                            return 1;
                        })));
    }
}

/*
 * Implements a pistol item that keeps its remaining shots as an integer in the stack's tag under
 * AMMO_TAG and fires a hitscan shot at stalkers. A use reads the count and stops on zero.
 * Otherwise it decrements the count and plays a sound. On the server only, it then applies a
 * cooldown and picks the nearest stalker on the look ray through findTarget. A NORMAL stalker is
 * calmed for 160 ticks with particles; any other variant is reported immune. New stacks start full
 * through createLoaded, which the default-stack override also returns.
 */
package com.lorvaren.item;

import com.lorvaren.entity.StalkerEntity;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CalmingPistolItem extends Item {
    /**
     * Tag key for the shot count; getAmmo reads it and use writes the decremented count back under
     * it.
     */
    public static final String AMMO_TAG = "CalmingShots";

    /**
     * Shot count written into a fresh stack by createLoaded.
     */
    private static final int MAGAZINE_SIZE = 5;
    /**
     * Reach in blocks of the look ray in findTarget; it sizes both the search box and the clip
     * segment.
     */
    private static final double RANGE = 24.0D;

    public CalmingPistolItem(Properties properties) {
        // Passing 1 here caps the stack size, so each pistol keeps its own shot count in its own
        // tag.
        super(properties.m_41487_(1));
    }

    /**
     * Builds the stack through the registry object, so this only works once item registration has
     * run, then writes MAGAZINE_SIZE (5) as the count.
     */
    public static ItemStack createLoaded() {
        ItemStack stack = new ItemStack(PresenciaItems.CALMING_PISTOL.get());
        stack.m_41784_().m_128405_(AMMO_TAG, MAGAZINE_SIZE);
        return stack;
    }

    public static int getAmmo(ItemStack stack) {
        // A stack without the entry reads as 0, which use treats as empty.
        return stack.m_41784_().m_128451_(AMMO_TAG);
    }

    @Override
    public ItemStack m_7968_() {
        return createLoaded();
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item.lorvaren.calming_pistol");
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The first line passes the live shot count as a translation argument; the second is a
        // fixed warning key.
        tooltip.add(Component.m_237110_("item.lorvaren.calming_pistol.ammo", getAmmo(stack)));
        tooltip.add(Component.m_237115_("item.lorvaren.calming_pistol.warning"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        int ammo = getAmmo(stack);
        // Zero or negative counts stop before any tag write, sound or cooldown; the empty message
        // is sent only from the server side, so it appears once.
        if (ammo <= 0) {
            if (!level.m_5776_()) {
                player.m_5661_(Component.m_237115_("event.lorvaren.empty_pistol"), true);
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        // The decrement runs on both sides, e.g. 5 becomes 4, and the sound is played at the
        // player's position with the player as source.
        stack.m_41784_().m_128405_(AMMO_TAG, ammo - 1);
        level.m_5594_(player, player.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 0.45F, 1.2F);
        if (!level.m_5776_()) {
            // The server puts this item on a 12-tick cooldown before resolving the hit, which
            // limits the fire rate.
            player.m_36335_().m_41524_(this, 12);
            StalkerEntity target = findTarget(player);
            if (target == null) {
                player.m_5661_(Component.m_237115_("event.lorvaren.pistol_miss"), true);
            } else if (target.getVariant() == StalkerEntity.Variant.NORMAL) {
                target.calmFor(160);
                // Entity event 46 signals a successful calming hit to clients
                target.m_9236_().m_7605_(target, (byte) 46);
                player.m_5661_(Component.m_237115_("event.lorvaren.pistol_calm"), true);
                spawnCalmingParticles(target);
            } else {
                player.m_5661_(Component.m_237115_("event.lorvaren.pistol_immune"), true);
                // Entity event 47 signals an immune target to clients
                target.m_9236_().m_7605_(target, (byte) 47);
            }
        }
        // Returns the same stack as a success on both sides, passing the client-side flag through.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // Picks the nearest visible stalker whose slightly enlarged hitbox lies on the player's line of sight
    private StalkerEntity findTarget(Player player) {
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 direction = player.m_20252_(1.0F).m_82541_();
        Vec3 end = eye.m_82549_(direction.m_82490_(RANGE));
        // The player's hitbox is stretched 24 blocks along the look direction and grown by 1.5 on
        // every side, so the query covers the whole ray; looking along +X, it reaches 25.5 blocks
        // past the hitbox edge.
        AABB box = player.m_20191_().m_82369_(direction.m_82490_(RANGE)).m_82400_(1.5D);
        List<StalkerEntity> candidates = player.m_9236_().m_6443_(
                StalkerEntity.class,
                box,
                entity -> entity.m_6084_() && entity.m_142582_(player)
        );
        // Each hitbox is grown by 0.35 and clipped against the eye-to-end segment. Candidates with
        // no intersection drop out, and the one whose entry point is nearest the eye by squared
        // distance wins. Null comes back when none are hit.
        return candidates.stream()
                .map(entity -> new HitCandidate(entity, entity.m_20191_().m_82400_(0.35D).m_82371_(eye, end)))
                .filter(candidate -> candidate.hit().isPresent())
                .min(Comparator.comparingDouble(candidate -> eye.m_82557_(candidate.hit().get())))
                .map(HitCandidate::entity)
                .orElse(null);
    }

    private void spawnCalmingParticles(StalkerEntity target) {
        // The instanceof check limits particle sending to a server level.
        if (target.m_9236_() instanceof ServerLevel serverLevel) {
            // Sends 18 particles centred one block above the target's feet, spread 0.35
            // horizontally and 0.8 vertically, at speed 0.015.
            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0D,
                    target.m_20189_(),
                    18,
                    0.35D,
                    0.8D,
                    0.35D,
                    0.015D
            );
        }
    }

    /**
     * Pairs a stalker with the optional point where the ray entered its enlarged hitbox, so the
     * stream can filter and sort on the hit yet still return the entity.
     */
    private record HitCandidate(StalkerEntity entity, Optional<Vec3> hit) {
    }
}

/*
 * Moves a server player between the overworld and the custom monsters dimension. toggle picks the
 * direction from the player's current level. Each direction asks the server for the target level,
 * snaps the arrival point to the surface heightmap above that level's spawn, and hands off to
 * changeDimension, which places the player on the centre of the chosen block. Going to the
 * monsters dimension also sets a portal block a few blocks from the arrival point.
 */
package com.lorvaren.dimension;

import com.lorvaren.block.PresenciaBlocks;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

public final class MonsterDimension {
    /**
     * Key for the dimension level under namespace lorvaren, path monsters; toggle compares the
     * player's current dimension against it to decide which way to send them.
     */
    public static final ResourceKey<Level> MONSTERS =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("lorvaren", "monsters"));

    private MonsterDimension() {}

    public static void toggle(ServerPlayer player) {
        if (player.m_284548_().m_46472_() == MONSTERS) {
            teleportToOverworld(player);
        } else {
            teleportToMonsters(player);
        }
    }

    public static boolean teleportToMonsters(ServerPlayer player) {
        ServerLevel target = player.f_8924_.m_129880_(MONSTERS);
        // Returns false without teleporting when the server returns no level for this key; toggle
        // does not look at the result.
        if (target == null) return false;
        BlockPos ground = target.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, target.m_220360_());
        // Both points are offset from the surface above the spawn: arrival two blocks toward
        // negative x, the portal four toward positive x. They sit six blocks apart, and each is
        // re-snapped to the surface height of its own column.
        BlockPos arrival = target.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ground.m_7918_(-2, 0, 0));
        // Place a way back a few blocks away from the arrival point
        BlockPos exitPortal = target.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ground.m_7918_(4, 0, 0));
        // Flag 3 both updates neighbouring blocks and sends the change to clients.
        target.m_7731_(exitPortal, PresenciaBlocks.MONSTER_PORTAL.get().m_49966_(), 3);
        return changeDimension(player, target, arrival);
    }

    private static boolean teleportToOverworld(ServerPlayer player) {
        ServerLevel target = player.f_8924_.m_129880_(Level.f_46428_);
        if (target == null) return false;
        BlockPos arrival = target.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, target.m_220360_());
        return changeDimension(player, target, arrival);
    }

    private static boolean changeDimension(ServerPlayer player, ServerLevel target, BlockPos arrival) {
        Entity moved = player.changeDimension(target, new ITeleporter() {
            @Override
            public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destinationWorld,
                                      float yaw, Function<Boolean, Entity> repositionEntity) {
                // Passing false asks the default repositioning not to build a portal. The entity
                // it returns is then moved to the middle of the arrival block, x and z plus 0.5,
                // at the surface y.
                Entity placed = repositionEntity.apply(false);
                placed.m_6021_(arrival.m_123341_() + 0.5, arrival.m_123342_(), arrival.m_123343_() + 0.5);
                return placed;
            }

            @Override
            public boolean playTeleportSound(ServerPlayer serverPlayer, ServerLevel source, ServerLevel destination) {
                return true;
            }
        });
        // A null result means the move did not happen, so callers get false.
        return moved != null;
    }
}

// Stand-in for Forge's ITeleporter: places an entity that changes dimension.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public interface ITeleporter {
    /**
     * Abstract here; Forge's default applies repositionEntity to true.
     */
    Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity);

    boolean playTeleportSound(ServerPlayer player, ServerLevel sourceWorld, ServerLevel destWorld);
}

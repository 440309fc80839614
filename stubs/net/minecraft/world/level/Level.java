// Stand-in for Minecraft's Level: a flat world (stone below y 64) of set blocks and entities, timed by its server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public static final ResourceKey<Level> f_46428_ =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public final MinecraftServer server;
    public final List<Entity> entities = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public boolean m_5776_() {
        return !(this instanceof ServerLevel);
    }

    public ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    public long m_46468_() {
        return this.server.dayTime;
    }

    public boolean m_46462_() {
        long time = m_46468_() % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = this.blocks.get(pos);
        return state != null ? state : (pos.y() < 64 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    /**
     * Flags are ignored and true is always returned, unlike Minecraft, which uses the flags for
     * updates and refuses positions outside the build height.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        this.blocks.put(pos, state);
        return true;
    }

    /**
     * Drop is ignored, unlike Minecraft, where true drops the block's items.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /**
     * Empty at every position, unlike Minecraft, which gives the fluid there.
     */
    public FluidState m_6425_(BlockPos pos) {
        return FluidState.EMPTY;
    }

    // The first free block over the column's highest non-air block
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = 320;
        while (y > -64 && m_8055_(new BlockPos(pos.x(), y - 1, pos.z())).m_60795_()) {
            y--;
        }
        return new BlockPos(pos.x(), y, pos.z());
    }

    // The strongest light-emitting block's level less its distance
    public int m_45517_(LightLayer layer, BlockPos pos) {
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> entry : this.blocks.entrySet()) {
            BlockPos source = entry.getKey();
            int distance = Math.abs(source.x() - pos.x()) + Math.abs(source.y() - pos.y()) + Math.abs(source.z() - pos.z());
            light = Math.max(light, entry.getValue().lightEmission() - distance);
        }
        return light;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (Player player : m_6907_()) {
            if (player != except) {
                MinecraftServer.send("sound " + sound + " at " + pos + " to " + player);
            }
        }
    }

    public void m_7605_(Entity entity, byte event) {
        MinecraftServer.send("entity event " + event + " of " + entity);
    }

    /**
     * The entity is added whatever listeners do, unlike Forge, where canceling the join event
     * keeps it out.
     */
    public boolean m_7967_(Entity entity) {
        entity.level = this;
        this.entities.add(entity);
        MinecraftServer.send("spawned " + entity + " in " + this.dimension + " at " + entity.position());
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    /**
     * A negative distance acts as its square here, while Minecraft takes it as no limit.
     */
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = distance * distance;
        for (Player player : m_6907_()) {
            double distanceSq = player.m_20280_(entity);
            if (distanceSq < best) {
                best = distanceSq;
                nearest = player;
            }
        }
        return nearest;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return this.entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    public List<Player> m_6907_() {
        return this.entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }
}

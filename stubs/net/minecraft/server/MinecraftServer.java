// Stand-in for Minecraft's integrated server: its levels, day time, ticks, commands and what it sends to clients.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    // What a real server would send to its clients, one readable line each
    public static final List<String> OUT = new ArrayList<>();
    private static final Pattern DIMENSION = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json");

    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public long dayTime;

    public MinecraftServer() {
        this.levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        for (String file : ModLoader.FILES) {
            Matcher matcher = DIMENSION.matcher(file);
            if (matcher.matches()) {
                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(matcher.group(1), matcher.group(2)));
                this.levels.put(key, new ServerLevel(this, key));
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(this.commands));
    }

    public static void send(String line) {
        OUT.add(line);
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return this.levels.get(key);
    }

    public ServerPlayer addPlayer(String name) {
        ServerLevel overworld = this.levels.get(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        // The first to join hosts the single-player game, with cheats on
        player.permissionLevel = this.levels.values().stream().allMatch(level -> level.m_6907_().isEmpty()) ? 4 : 0;
        BlockPos spawn = overworld.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, overworld.m_220360_());
        player.m_6021_(spawn.x() + 0.5, spawn.y(), spawn.z() + 0.5);
        overworld.m_7967_(player);
        return player;
    }

    public void runCommand(String command, Entity source) throws CommandSyntaxException {
        this.commands.execute(command, new CommandSourceStack(source));
    }

    // One game tick: each entity ticks once, then a block without collision that it stands in touches it
    public void tick() {
        // Day time advances every tick here with no daylight-cycle rule, and is one count for the
        // whole server, unlike Minecraft's per-level time.
        this.dayTime++;
        List<Entity> all = this.levels.values().stream().flatMap(level -> level.entities.stream()).toList();
        for (Entity entity : all) {
            if (!entity.level.entities.contains(entity)) {
                continue;
            }
            entity.f_19797_++;
            entity.m_8119_();
            BlockPos pos = entity.m_20183_();
            BlockState state = entity.level.m_8055_(pos);
            // Here only the one block at the entity's position touches it, and only without
            // collision, unlike Minecraft, which calls entityInside for every block its box
            // overlaps.
            if (entity.level.entities.contains(entity) && !state.m_60734_().properties.hasCollision) {
                state.m_60734_().m_7892_(state, entity.level, pos, entity);
            }
        }
    }
}

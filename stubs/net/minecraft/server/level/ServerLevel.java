// Stand-in for Minecraft's ServerLevel: a level of the server, with particles and the shared spawn.
package net.minecraft.server.level;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    public void m_8767_(String particle, double x, double y, double z, int count,
                        double spreadX, double spreadY, double spreadZ, double speed) {
        MinecraftServer.send(String.format(Locale.ROOT, "particles %s x%d at %.1f %.1f %.1f", particle, count, x, y, z));
    }

    public BlockPos m_220360_() {
        // Always 0 64 0 here, unlike Minecraft, which reads the spawn saved with the level.
        return new BlockPos(0, 64, 0);
    }
}

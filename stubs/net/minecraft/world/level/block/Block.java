// Stand-in for Minecraft's Block: a block kind with its properties and default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final BlockBehaviour.Properties properties;
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        this.properties = properties;
        // The default state holds no property values here, unlike Minecraft, which fills each
        // declared property.
        this.defaultState = new BlockState(this, Map.of());
    }

    public BlockState m_49966_() {
        return this.defaultState;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }
}

// Stand-in for Minecraft's Blocks: the few vanilla blocks the host needs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Air keeps collision here, unlike Minecraft's, which has none.
     */
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_().m_60955_());
    public static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block OAK_DOOR = new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60955_());
    public static final Block GLOWSTONE = new Block(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 15));
}

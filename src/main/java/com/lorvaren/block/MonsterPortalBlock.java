/*
 * Handles entity contact with this block: when a ServerPlayer touches it and the level's m_5776_
 * check is false, the player is passed to MonsterDimension.toggle; the superclass contact handling
 * then runs for every entity.
 */
package com.lorvaren.block;

import com.lorvaren.dimension.MonsterDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MonsterPortalBlock extends Block {
    public MonsterPortalBlock() {
        // The property chain runs once per construction, so every instance gets the same settings;
        // the light callback ignores its state and returns 10 for all states.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3_600_000.0F)
                .m_60955_()
                .m_60910_()
                .m_60953_(state -> 10));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Nothing here limits repeat calls, so each qualifying contact call invokes toggle again.
        if (!level.m_5776_() && entity instanceof ServerPlayer player) {
            MonsterDimension.toggle(player);
        }
        // Runs after the toggle for every entity, so the inherited contact behaviour is kept.
        super.m_7892_(state, level, pos, entity);
    }
}

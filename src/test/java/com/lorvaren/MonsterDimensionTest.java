package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lorvaren.block.PresenciaBlocks;
import com.lorvaren.dimension.MonsterDimension;
import com.lorvaren.item.PresenciaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import org.junit.jupiter.api.Test;

class MonsterDimensionTest extends GameTest {
    @Test
    void portalTakesThePlayerToTheMonstersAndBack() {
        ((BlockItem) PresenciaItems.MONSTER_PORTAL.get()).place(overworld, new BlockPos(5, 64, 5));
        player.m_6021_(5.5, 64.0, 5.5);
        tick(1);
        ServerLevel monsters = server.m_129880_(MonsterDimension.MONSTERS);
        assertSame(monsters, player.m_9236_());
        assertEquals("-1.5 64.0 0.5", player.position());
        assertSame(PresenciaBlocks.MONSTER_PORTAL.get(), monsters.m_8055_(new BlockPos(4, 64, 0)).m_60734_());
        player.m_6021_(4.5, 64.0, 0.5);
        tick(1);
        assertSame(overworld, player.m_9236_());
        assertEquals("0.5 64.0 0.5", player.position());
    }
}

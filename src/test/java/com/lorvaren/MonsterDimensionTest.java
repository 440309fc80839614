/*
 * Follows Dev through the portal both ways. A portal placed in the overworld sends a player
 * standing in it to the monster dimension on the next tick, and a portal found there sends the
 * player back. Blocks set in the monster dimension beforehand show, through the landing heights,
 * that the player is put on top of the arrival column's ground.
 */
package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lorvaren.block.PresenciaBlocks;
import com.lorvaren.dimension.MonsterDimension;
import com.lorvaren.item.PresenciaItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class MonsterDimensionTest extends GameTest {
    @Test
    void portalTakesThePlayerToTheMonstersAndBackOnTheGroundOfEachColumn() {
        ServerLevel monsters = server.m_129880_(MonsterDimension.MONSTERS);
        // Stone at y 64 on the arrival column raises its ground, so Dev lands at y 65.
        monsters.m_7731_(new BlockPos(-2, 64, 0), Blocks.STONE.m_49966_(), 3);
        // Air at (4, 63, 0) is where the return portal then stands.
        monsters.m_7731_(new BlockPos(4, 63, 0), Blocks.AIR.m_49966_(), 3);
        ((BlockItem) PresenciaItems.MONSTER_PORTAL.get()).place(overworld, new BlockPos(5, 64, 5));
        player.m_6021_(5.5, 64.0, 5.5);
        tick(1);
        assertSame(monsters, player.m_9236_());
        assertEquals("-1.5 65.0 0.5", player.position());
        assertSame(PresenciaBlocks.MONSTER_PORTAL.get(), monsters.m_8055_(new BlockPos(4, 63, 0)).m_60734_());
        // Stepping in brings Dev to 0.5 64.0 0.5 in the overworld, not back to 5.5, 5.5 where the
        // trip began.
        player.m_6021_(4.5, 63.0, 0.5);
        tick(1);
        assertSame(overworld, player.m_9236_());
        assertEquals("0.5 64.0 0.5", player.position());
    }
}

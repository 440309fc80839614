/*
 * Checks how the three stalker types behave around Dev by ticking the server and reading
 * positions, effects, health, target, navigation and output line counts. Each test spawns its
 * stalkers with stalker() and steers Dev's gaze with lookAt. Glowstone or a door from placeDoor
 * sets the scene. Several asserts pin a change to a single tick by checking just before and just
 * after it.
 */
package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaren.dimension.MonsterDimension;
import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.entity.StalkerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import org.junit.jupiter.api.Test;

class StalkerEntityTest extends GameTest {
    private boolean darkened() {
        return player.effects.containsKey(MobEffects.f_216964_);
    }

    private double distance(StalkerEntity stalker) {
        return Math.sqrt(stalker.m_20280_(player));
    }

    // A closed oak door three blocks in front of the player
    static void placeDoor(GameTest game) {
        // Two blocks at y 64 and 65 make the door: the lower half in the default state, the upper
        // half with f_52730_ set to UPPER.
        game.overworld.m_7731_(new BlockPos(0, 64, 3), Blocks.OAK_DOOR.m_49966_(), 3);
        game.overworld.m_7731_(new BlockPos(0, 65, 3), Blocks.OAK_DOOR.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
    }

    @Test
    void watchedRaggedStaysAndDarkensTheStare() {
        StalkerEntity ragged = stalker(PresenciaEntities.RAGGED, 0.5, 20.5);
        // Aiming at the eye height keeps the ragged watched the whole time, and it stays at z
        // 20.5.
        player.lookAt(ragged.x, ragged.m_20188_(), ragged.z);
        // The stare message comes within 60 ticks, but the darkness only after 60 and within 100.
        tick(60);
        assertEquals(1, count(say("stalker_stare")));
        assertFalse(darkened());
        tick(40);
        assertTrue(darkened());
        assertEquals(20.5, ragged.z);
        assertEquals(0, count("sound lorvaren:monster_nearby"));
    }

    @Test
    void unwatchedRaggedJumpsCloserUnlessInBrightLightAndLeavesAtNightfall() {
        StalkerEntity ragged = stalker(PresenciaEntities.RAGGED, 0.5, -30.5);
        // Glowstone beside the ragged lights its spot, and while lit it stays at -30.5 for 100
        // ticks although unwatched.
        overworld.m_7731_(new BlockPos(1, 64, -31), Blocks.GLOWSTONE.m_49966_(), 3);
        tick(100);
        assertEquals(-30.5, ragged.z);
        overworld.m_46961_(new BlockPos(1, 64, -31), false);
        // Once the light is gone, one tick is enough for it to jump to between 5 and 13 blocks of
        // Dev.
        tick(1);
        assertTrue(distance(ragged) >= 5.0 && distance(ragged) <= 13.0, "distance " + distance(ragged));
        ragged.getPersistentData().m_128379_("lorvaren_day_stalker", true);
        server.dayTime = 12999;
        tick(1);
        assertFalse(overworld.entities.contains(ragged));
    }

    @Test
    void closeRaggedChasesThenGripsBitesAndKillsASurvivalPlayer() {
        // At 8.5 blocks the ragged chases within 5 ticks, with navigation targeting Dev at speed
        // 1.15 and monster_nearby playing once.
        StalkerEntity chaser = stalker(PresenciaEntities.RAGGED, 0.5, -8.5);
        tick(5);
        assertSame(player, chaser.m_21573_().target);
        assertEquals(1.15, chaser.m_21573_().speed);
        assertEquals(1, count("sound lorvaren:monster_nearby"));
        chaser.m_146870_();
        // This close, the ragged grabs after one tick. Nineteen ticks later a bite leaves 17.5 of
        // 20 health, and 80 ticks after that the death grip kills, 100 ticks from the spawn.
        StalkerEntity ragged = stalker(PresenciaEntities.RAGGED, 0.5, 2.5);
        tick(1);
        assertSame(player, ragged.target);
        assertEquals(1, count(say("grab")));
        tick(19);
        assertEquals(17.5F, player.health);
        assertEquals(1, count(say("bite")));
        tick(80);
        assertEquals(1, count(say("death_grip")));
        assertFalse(player.m_6084_());
    }

    @Test
    void creativePlayerIsNeverKilled() {
        player.gameMode = "creative";
        stalker(PresenciaEntities.RAGGED, 0.5, 2.5);
        tick(120);
        assertEquals(20.0F, player.health);
        assertEquals(0, count(say("death_grip")));
    }

    @Test
    void rustWatcherStaresBackAndJumpsWhenUnwatchedOrInBrightLight() {
        StalkerEntity watched = stalker(PresenciaEntities.RUST_WATCHER, 0.5, 20.5);
        StalkerEntity lit = stalker(PresenciaEntities.RUST_WATCHER, 3.5, 20.5);
        overworld.m_7731_(new BlockPos(4, 64, 21), Blocks.GLOWSTONE.m_49966_(), 3);
        player.lookAt(watched.x, watched.m_20188_(), watched.z);
        tick(40);
        assertEquals(1, count(say("observer_stare")));
        // The stare darkens at exactly 70 ticks: not after 69, but after 70.
        tick(29);
        assertFalse(darkened());
        tick(1);
        assertTrue(darkened());
        // Unlike a ragged, the lit watcher jumps in bright light, reaching 13 blocks within 80
        // ticks, while the watched one stays at 20.5.
        tick(10);
        assertTrue(distance(lit) <= 13.0, "distance " + distance(lit));
        assertEquals(20.5, watched.z);
        player.lookAt(0.5, 65.0, -20.0);
        tick(1);
        assertTrue(distance(watched) <= 13.0, "distance " + distance(watched));
    }

    @Test
    void doorRaggedKnocksBreaksTheDoorAndDragsThePlayerToTheMonsters() {
        StalkerEntity ragged = stalker(PresenciaEntities.DOOR_RAGGED, 0.5, 8.5);
        // With no door, the ragged neither moves nor knocks for 40 ticks.
        tick(40);
        assertEquals(8.5, ragged.z);
        assertEquals(0, count(say("door_knock")));
        placeDoor(this);
        tick(1);
        assertEquals(1, count("sound lorvaren:door_audio_"));
        tick(99);
        // 100 ticks after the door appears, there are three knock messages and two knock sounds,
        // the door is broken with the counter at 100, and the ragged has moved from 8.5 to 3.5.
        assertEquals(3, count(say("door_knock")));
        assertEquals(2, count("sound minecraft:wooden_door_knock"));
        assertTrue(ragged.isDoorBroken());
        assertEquals(100, ragged.getDoorKnockTicks());
        assertTrue(overworld.m_8055_(new BlockPos(0, 64, 3)).m_60795_());
        assertEquals(3.5, ragged.z);
        assertEquals(1, count(say("door_broken")));
        assertEquals(1, count("particles smoke x24"));
        // Capture comes exactly 200 ticks after the door. After 199 ticks Dev is still in the
        // overworld with 4 bites counted, and one more tick moves Dev and removes the ragged.
        tick(99);
        assertEquals(4, count(say("bite")));
        assertSame(overworld, player.m_9236_());
        tick(1);
        assertSame(server.m_129880_(MonsterDimension.MONSTERS), player.m_9236_());
        assertEquals(1, count(say("captured")));
        assertFalse(overworld.entities.contains(ragged));
    }
}

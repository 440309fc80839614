/*
 * Checks the mod's world events: night events for a lone player, the day stalker, the day-100
 * distortion, the presencia commands, and the pistol handed out when a stalker joins. Each test
 * sets the config values it needs, because startServer resets all of them and turns ENABLED off.
 * Time is moved by writing server.dayTime before ticking. Results are read as counts of
 * action-bar, sound and particle lines, and as the stalkers found around the player.
 */
package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaren.dimension.MonsterDimension;
import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.entity.StalkerEntity;
import com.lorvaren.item.CalmingPistolItem;
import com.lorvaren.item.PresenciaItems;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class HorrorEventsTest extends GameTest {
    /**
     * Sums the action-bar lines of the four night events, so one event of any kind adds 1.
     */
    private long events() {
        return List.of("whisper", "watched", "footsteps", "void_pulse").stream().mapToLong(event -> count(say(event))).sum();
    }

    private List<StalkerEntity> stalkersNear() {
        return overworld.m_45976_(StalkerEntity.class, player.m_20191_().m_82400_(48.0));
    }

    @Test
    void aLonePlayerAtNightMeetsOneEventThenQuietForTheCooldown() {
        PresenciaConfig.ENABLED.set(true);
        PresenciaConfig.TRIGGER_CHANCE.set(1.0);
        server.dayTime = 14000;
        tick(20);
        assertEquals(1, events());
        assertEquals(1, count("sound "));
        // COOLDOWN_SECONDS * 20 turns the cooldown into ticks. No second event comes within it,
        // but one comes within the next 40 ticks.
        tick(PresenciaConfig.COOLDOWN_SECONDS.get() * 20);
        assertEquals(1, events());
        tick(40);
        assertEquals(2, events());
    }

    @Test
    void noNightEventWhenDisabledAccompaniedOrOutsideTheOverworld() {
        // All three cases share one count of 0. First, ENABLED is still off from startServer.
        // Next, a second player stands at 10.5, 10.5. Last, m_146870_ is called on the overworld's
        // second listed entry and Dev is moved to the monster dimension.
        PresenciaConfig.TRIGGER_CHANCE.set(1.0);
        server.dayTime = 14000;
        tick(40);
        PresenciaConfig.ENABLED.set(true);
        server.addPlayer("Other").m_6021_(10.5, 64.0, 10.5);
        tick(40);
        overworld.m_6907_().get(1).m_146870_();
        MonsterDimension.teleportToMonsters(player);
        tick(40);
        assertEquals(0, events());
    }

    @Test
    void dayStalkerAppearsAwayFromALonePlayerByDay() {
        PresenciaConfig.ENABLED.set(true);
        PresenciaConfig.DAY_STALKER_CHANCE.set(1.0);
        tick(20);
        // With chance 1.0 a stalker appears within the first 20 ticks of the day. get(0) fails if
        // none is near.
        StalkerEntity stalker = stalkersNear().get(0);
        double distance = Math.sqrt(stalker.m_20280_(player));
        assertTrue(distance >= 10.0 && distance <= 25.0, "distance " + distance);
        assertTrue(stalker.persistenceRequired);
        assertEquals("La Figura", stalker.customName.getString());
        // The flag lives in persistent data under lorvaren_day_stalker. StalkerEntityTest sets it
        // by hand to make a ragged leave.
        assertTrue(stalker.getPersistentData().m_128471_("lorvaren_day_stalker"));
        assertEquals(1, count("particles smoke x16"));
        assertEquals(1, count(say("day_stalker")));
    }

    @Test
    void deadlineDistortionStartsOnDayOneHundred() {
        // At 24000 ticks a day, these set the clock to the start of day 99, where 200 ticks bring
        // no effect, and then to the start of day 100.
        server.dayTime = 99 * 24000L;
        tick(200);
        assertTrue(player.effects.isEmpty());
        server.dayTime = 100 * 24000L;
        tick(200);
        assertEquals(Set.of(MobEffects.f_19604_, MobEffects.f_216964_), player.effects.keySet());
        assertEquals(5, count("particles void"));
        assertEquals(1, count(say("deadline_distortion")));
    }

    @Test
    void presenciaTestRunsAnEventAndStartsTheCooldownButNotFromTheConsoleOrANonOperator() throws Exception {
        // The command's event is run before the config and clock are set, and it starts the
        // cooldown. Because of that, 40 night ticks at chance 1.0 add nothing and the total stays
        // at 1.
        server.runCommand("presencia test", player);
        PresenciaConfig.ENABLED.set(true);
        PresenciaConfig.TRIGGER_CHANCE.set(1.0);
        server.dayTime = 14000;
        tick(40);
        assertEquals(1, events());
        // The null source is the console case. It and the non-operator player both fail the
        // literal's requirement, which the dispatcher reports as CommandSyntaxException.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand("presencia test", null));
        assertThrows(CommandSyntaxException.class, () -> server.runCommand("presencia invocar", server.addPlayer("Other")));
    }

    @Test
    void invocarSummonsARaggedNearbyUnlessOneIsNearOrNoGroundIsSafe() throws Exception {
        // The first call places a ragged between 3.5 and 11 blocks away.
        server.runCommand("presencia invocar", player);
        double distance = Math.sqrt(stalkersNear().get(0).m_20280_(player));
        assertTrue(distance >= 3.5 && distance <= 11.0, "distance " + distance);
        // With that ragged still near, a second call adds none and sends the first spawn_failed
        // message.
        server.runCommand("presencia invocar", player);
        assertEquals(1, stalkersNear().size());
        stalkersNear().get(0).m_146870_();
        // Oak doors fill every column from -12 to 12 at y 64, 25 by 25, so the third call finds no
        // safe ground and fails too, giving 2 spawn_failed lines in all.
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                overworld.m_7731_(new BlockPos(x, 64, z), Blocks.OAK_DOOR.m_49966_(), 3);
            }
        }
        server.runCommand("presencia invocar", player);
        assertEquals(0, stalkersNear().size());
        assertEquals(2, count(say("spawn_failed")));
    }

    @Test
    void aJoiningStalkerGivesTheNearestPlayerALoadedPistolOnce() {
        // The stalker at z 40.5 brings no gift. The one at -20.5 does, and slot 0 gets a pistol
        // with 5 shots.
        stalker(PresenciaEntities.RAGGED, 0.5, 40.5);
        assertEquals(0, count(say("pistol_gift")));
        StalkerEntity stalker = stalker(PresenciaEntities.RAGGED, 0.5, -20.5);
        assertEquals(5, CalmingPistolItem.getAmmo(player.inventory.items[0]));
        // Adding the same stalker again sends no second gift message.
        overworld.m_7967_(stalker);
        assertEquals(1, count(say("pistol_gift")));
        // With every slot holding a portal item, the next stalker's pistol cannot be stored and
        // Dev drops it instead.
        Arrays.fill(player.inventory.items, new ItemStack(PresenciaItems.MONSTER_PORTAL.get()));
        stalker(PresenciaEntities.RAGGED, 0.5, -20.5);
        assertEquals(1, count("Dev dropped lorvaren:calming_pistol"));
    }
}

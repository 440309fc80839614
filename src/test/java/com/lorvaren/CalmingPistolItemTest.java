/*
 * Drives the calming pistol through the GameTest harness. A stalker is spawned, Dev uses the first
 * inventory slot, and the assertions read the pistol's stored ammo and count server output lines
 * for entity events, particles and action-bar messages. The tests cover a calm that holds a ragged
 * off for a fixed time, a stalker type the shot does not affect, a miss, an empty pistol, and the
 * item's lang-file name and tooltip.
 */
package com.lorvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorvaren.entity.PresenciaEntities;
import com.lorvaren.item.CalmingPistolItem;
import com.lorvaren.item.PresenciaItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CalmingPistolItemTest extends GameTest {
    @Test
    void shotCalmsTheRaggedOnTheLineOfAimUntilItsTimeIsOver() {
        stalker(PresenciaEntities.RAGGED, 0.5, 2.5);
        // This is read only after stalker() returns, because the ragged joining the world is what
        // puts a loaded pistol in the first slot.
        ItemStack pistol = player.inventory.items[0];
        player.use();
        // A fresh pistol holds 5 shots, so one shot leaves 4.
        assertEquals(4, CalmingPistolItem.getAmmo(pistol));
        assertEquals(1, count("entity event 46 of lorvaren:ragged"));
        assertEquals(1, count("particles calm x18"));
        assertEquals(1, count(say("pistol_calm")));
        // A second use in the same tick spends nothing, and the ammo stays at 4.
        player.use();
        assertEquals(4, CalmingPistolItem.getAmmo(pistol));
        // A ragged spawned this close would grab after one tick. Here no grab comes for 160 ticks
        // and one comes on tick 161. Smoke every 20 ticks over those 160 ticks gives 8 puffs.
        tick(160);
        assertEquals(0, count(say("grab")));
        assertEquals(8, count("particles smoke x5"));
        tick(1);
        assertEquals(1, count(say("grab")));
    }

    @Test
    void doorRaggedIsImmuneAMissSaysSoAndAnEmptyPistolFiresNothing() {
        stalker(PresenciaEntities.DOOR_RAGGED, 0.5, 10.5);
        ItemStack pistol = player.inventory.items[0];
        player.use();
        assertEquals(1, count("entity event 47 of lorvaren:door_ragged"));
        assertEquals(1, count(say("pistol_immune")));
        // Twelve ticks are enough for the next use to fire again.
        tick(12);
        player.lookAt(0.5, 65.0, -20.0);
        player.use();
        assertEquals(1, count(say("pistol_miss")));
        // The immune shot and the miss each spent one of the 5 shots, so 5 - 2 = 3.
        assertEquals(3, CalmingPistolItem.getAmmo(pistol));
        // Writes 0 under AMMO_TAG straight into the stack's tag, so the third use finds the pistol
        // empty.
        pistol.m_41784_().m_128405_(CalmingPistolItem.AMMO_TAG, 0);
        tick(12);
        player.use();
        assertEquals(1, count(say("empty_pistol")));
        assertEquals(0, CalmingPistolItem.getAmmo(pistol));
    }

    @Test
    void itsNameAndTooltipComeFromTheLangFileAndItsDefaultStackIsLoaded() {
        Item item = PresenciaItems.CALMING_PISTOL.get();
        // The default stack counts as freshly loaded, so its tooltip reports all 5 shots.
        ItemStack stack = item.m_7968_();
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(stack, overworld, tooltip, null);
        assertEquals("Pistola calmante", item.m_7626_(stack).getString());
        assertEquals(List.of("Disparos: 5", "Solo calma a La Figura. Los demás no la sienten."),
                tooltip.stream().map(Component::getString).toList());
    }
}

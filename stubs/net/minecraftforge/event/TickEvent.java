// Stand-in for Forge's TickEvent: a player's tick, before and after.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

/**
 * Lacks Forge's type and side fields.
 */
public class TickEvent {
    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    public enum Phase {
        START,
        END
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player) {
            super(phase);
            this.player = player;
        }
    }
}

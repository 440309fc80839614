// Stand-in for Minecraft's BlockBehaviour: holds the block properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

public final class BlockBehaviour {
    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public boolean canOcclude = true;
        public boolean hasCollision = true;
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_60910_() {
            // Occlusion stays on here, unlike Minecraft, where removing collision also turns
            // occlusion off.
            this.hasCollision = false;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
    }
}

// Stand-in for Minecraft's block state Property: a value a block state holds, with its default.
package net.minecraft.world.level.block.state.properties;

public final class Property<T extends Comparable<T>> {
    public final T defaultValue;

    public Property(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}

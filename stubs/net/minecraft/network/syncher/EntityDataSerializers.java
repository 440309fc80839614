// Stand-in for Minecraft's EntityDataSerializers: the value types synched data can hold.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final Class<Boolean> f_135035_ = Boolean.class;
    public static final Class<Integer> f_135028_ = Integer.class;
}

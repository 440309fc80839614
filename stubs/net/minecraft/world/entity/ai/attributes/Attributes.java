// Stand-in for Minecraft's Attributes: the attributes the mod sets, by a plain name.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String f_22276_ = "max_health";
    public static final String f_22277_ = "follow_range";
    public static final String f_22278_ = "knockback_resistance";
    public static final String f_22279_ = "movement_speed";
    public static final String f_22281_ = "attack_damage";
}

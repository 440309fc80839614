// Stand-in for Forge's ModConfig: the config types.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON
    }
}

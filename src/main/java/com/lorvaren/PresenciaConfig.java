/*
 * Declares a Forge config spec that switches ambient horror events on or off and sets their
 * per-player cooldown, per-second trigger chances, isolation radius and daytime appearances of La
 * Figura.
 */
package com.lorvaren;

import net.minecraftforge.common.ForgeConfigSpec;

public final class PresenciaConfig {
    /**
     * Every define call below adds its entry to this shared builder, so SPEC must stay last: an
     * entry defined after the build call would be left out.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Activa los sucesos de horror ambiental.")
            .define("enabled", true);

    public static final ForgeConfigSpec.IntValue COOLDOWN_SECONDS = BUILDER
            .comment("Tiempo mínimo entre sucesos para cada jugador.")
            .defineInRange("cooldownSeconds", 55, 10, 3600);

    /**
     * A per-second chance: the default 0.035 averages about one event per 29 seconds while
     * conditions hold.
     */
    public static final ForgeConfigSpec.DoubleValue TRIGGER_CHANCE = BUILDER
            .comment("Probabilidad por segundo de que ocurra un suceso cuando se cumplen las condiciones.")
            .defineInRange("triggerChance", 0.035D, 0.001D, 1.0D);

    public static final ForgeConfigSpec.IntValue ISOLATION_RADIUS = BUILDER
            .comment("Radio en bloques usado para considerar que el jugador está solo.")
            .defineInRange("isolationRadius", 32, 4, 128);

    public static final ForgeConfigSpec.BooleanValue DAY_STALKER_ENABLED = BUILDER
            .comment("Permite que La Figura aparezca durante el día.")
            .define("dayStalkerEnabled", true);

    /**
     * The default 0.012 averages about one daytime appearance per 83 isolated seconds.
     */
    public static final ForgeConfigSpec.DoubleValue DAY_STALKER_CHANCE = BUILDER
            .comment("Probabilidad por segundo de que La Figura aparezca durante el día cuando el jugador está aislado.")
            .defineInRange("dayStalkerChance", 0.012D, 0.001D, 1.0D);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private PresenciaConfig() {
    }
}

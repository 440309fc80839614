/*
 * Defines the model layer key "lorvaren:ragged" with layer "main", which StalkerRenderer uses to
 * get the root part for StalkerModel.
 */
package com.lorvaren.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public final class PresenciaModelLayers {
    public static final ModelLayerLocation RAGGED =
            new ModelLayerLocation(new ResourceLocation("lorvaren", "ragged"), "main");

    private PresenciaModelLayers() {
    }
}

/*
 * Draws StalkerEntity with a StalkerModel taken from the RAGGED layer and a 0.65 shadow radius,
 * passes a uniform factor of 1.18 to the pose stack, and picks one of three textures by variant.
 */
package com.lorvaren.client;

import com.lorvaren.entity.StalkerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StalkerRenderer extends MobRenderer<StalkerEntity, StalkerModel> {
    private static final ResourceLocation RAGGED_TEXTURE =
            new ResourceLocation("lorvaren", "textures/entity/bugueado.png");
    private static final ResourceLocation DOOR_RAGGED_TEXTURE =
            new ResourceLocation("lorvaren", "textures/entity/door_ragged.png");
    private static final ResourceLocation RUST_WATCHER_TEXTURE =
            new ResourceLocation("lorvaren", "textures/entity/rust_watcher.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        // One model instance is built here and reused for every stalker this renderer draws.
        super(context, new StalkerModel(context.m_174023_(PresenciaModelLayers.RAGGED)), 0.65F);
    }

    @Override
    protected void m_7546_(StalkerEntity entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(1.18F, 1.18F, 1.18F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        // A switch expression must name every Variant constant to compile, so adding a variant
        // requires a texture here.
        return switch (entity.getVariant()) {
            case DOOR -> DOOR_RAGGED_TEXTURE;
            case OBSERVER -> RUST_WATCHER_TEXTURE;
            case NORMAL -> RAGGED_TEXTURE;
        };
    }
}

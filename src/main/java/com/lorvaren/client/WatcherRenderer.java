/*
 * Draws StalkerEntity mobs as an enlarged player-shaped model with one fixed texture. The same
 * model, scale and texture are used whichever Variant the entity carries.
 */
package com.lorvaren.client;

import com.lorvaren.entity.StalkerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WatcherRenderer extends MobRenderer<StalkerEntity, PlayerModel<StalkerEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("lorvaren", "textures/entity/vigilante_cobre.png");

    public WatcherRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the context for the given player layer, and false picks the
        // wide-arm player model. The 0.7F is the shadow radius MobRenderer uses.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.7F);
    }

    @Override
    protected void m_7546_(StalkerEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling the pose stack by 1.65 on all three axes enlarges everything later drawn through
        // it for this entity.
        poseStack.m_85841_(1.65F, 1.65F, 1.65F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        // Every entity gets the same texture, so NORMAL, DOOR and OBSERVER stalkers look alike.
        return TEXTURE;
    }
}

// Stand-in for Minecraft's MobRenderer: scales, poses and draws a mob's model with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> {
    public final M model;

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    public PoseStack render(T entity, VertexConsumer vertexConsumer) {
        ResourceLocation texture = m_5478_(entity);
        // Throws on a texture absent from the classpath, where Minecraft would draw its
        // missing-texture pattern instead.
        if (MobRenderer.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        PoseStack poseStack = new PoseStack();
        m_7546_(entity, poseStack, 1.0F);
        this.model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_, 0.0F, 0.0F);
        this.model.m_7695_(poseStack, vertexConsumer, 0xF000F0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        return poseStack;
    }
}

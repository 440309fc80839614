// Stand-in for Minecraft's PlayerModel: a head, body, arms and legs, and the vanilla player layer that comes with the host.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    private static final String[] PARTS = {"head", "body", "left_arm", "right_arm", "left_leg", "right_leg"};

    private final List<ModelPart> parts = new ArrayList<>();

    public PlayerModel(ModelPart root, boolean slim) {
        for (String name : PARTS) {
            // Ignores slim in this stub; in Minecraft it picks the thinner arm cubes.
            this.parts.add(root.m_171324_(name));
        }
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        for (String name : PARTS) {
            // Every part gets the same cube at the origin here, unlike Minecraft's separately
            // shaped and placed parts.
            mesh.m_171576_().m_171599_(name, CubeListBuilder.m_171558_().m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                    PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head turns in this stub; Minecraft also swings the limbs.
        this.parts.get(0).f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.parts.get(0).f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        for (ModelPart part : this.parts) {
            part.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}

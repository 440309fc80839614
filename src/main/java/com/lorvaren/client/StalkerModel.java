/*
 * Builds and animates a humanoid figure for StalkerEntity out of nineteen parts, all added
 * directly to the root rather than nested. createBodyLayer defines the geometry, the constructor
 * looks each part up by the same names, m_6973_ sets rotations and eye colour from the entity's
 * variant, limb swing, age and door-knock counter, and m_7695_ draws every part. Because the parts
 * are siblings, followers such as eyes, mouth, knees and shoulders copy or derive their rotations
 * from a leader by hand on each call. The eye colour fields are written in m_6973_ and read in
 * m_7695_, so the first must run for an entity before the second.
 */
package com.lorvaren.client;

import com.lorvaren.entity.StalkerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class StalkerModel extends EntityModel<StalkerEntity> {
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftHand;
    private final ModelPart rightHand;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart leftEye;
    private final ModelPart rightEye;
    private final ModelPart mouth;
    private final ModelPart chestPlate;
    private final ModelPart leftShoulder;
    private final ModelPart rightShoulder;
    private final ModelPart leftKnee;
    private final ModelPart rightKnee;
    private final ModelPart leftCable;
    private final ModelPart rightCable;
    /**
     * Eye tint used by m_7695_ for both eye parts; it starts at the NORMAL values and then holds
     * whatever the most recent m_6973_ call chose.
     */
    private float eyeRed = 1.0F;
    private float eyeGreen = 0.08F;
    private float eyeBlue = 0.28F;

    /**
     * Each string must match a name added in createBodyLayer.
     */
    public StalkerModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.neck = root.m_171324_("neck");
        this.head = root.m_171324_("head");
        this.leftArm = root.m_171324_("left_arm");
        this.rightArm = root.m_171324_("right_arm");
        this.leftHand = root.m_171324_("left_hand");
        this.rightHand = root.m_171324_("right_hand");
        this.leftLeg = root.m_171324_("left_leg");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftEye = root.m_171324_("left_eye");
        this.rightEye = root.m_171324_("right_eye");
        this.mouth = root.m_171324_("mouth");
        this.chestPlate = root.m_171324_("chest_plate");
        this.leftShoulder = root.m_171324_("left_shoulder");
        this.rightShoulder = root.m_171324_("right_shoulder");
        this.leftKnee = root.m_171324_("left_knee");
        this.rightKnee = root.m_171324_("right_knee");
        this.leftCable = root.m_171324_("left_cable");
        this.rightCable = root.m_171324_("right_cable");
    }

    /**
     * Every part is added to the root, so all positions share one space: the arm's y of -16 given
     * to PartPose.m_171419_ plus its 22-high box gives 6, the y handed to each hand, and the legs
     * start at y 1 with 24-high boxes reaching 25.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-3.0F, -18.0F, -2.0F, 6.0F, 19.0F, 4.0F),
                PartPose.m_171419_(0.0F, 1.0F, 0.0F));
        root.m_171599_("neck", CubeListBuilder.m_171558_()
                        .m_171514_(20, 0)
                        .m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 6.0F, 3.0F),
                PartPose.m_171419_(0.0F, -17.0F, 0.0F));
        root.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0)
                        .m_171481_(-4.0F, -8.0F, -3.0F, 8.0F, 9.0F, 6.0F),
                PartPose.m_171419_(0.0F, -22.0F, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171514_(0, 24)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 22.0F, 2.0F),
                PartPose.m_171419_(4.5F, -16.0F, 0.0F));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(8, 24)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 22.0F, 2.0F),
                PartPose.m_171419_(-4.5F, -16.0F, 0.0F));
        root.m_171599_("left_hand", CubeListBuilder.m_171558_()
                        .m_171514_(16, 24)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
                PartPose.m_171419_(4.5F, 6.0F, 0.0F));
        root.m_171599_("right_hand", CubeListBuilder.m_171558_()
                        .m_171514_(24, 24)
                        .m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
                PartPose.m_171419_(-4.5F, 6.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                        .m_171514_(32, 24)
                        .m_171481_(-1.25F, 0.0F, -1.25F, 2.5F, 24.0F, 2.5F),
                PartPose.m_171419_(2.0F, 1.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                        .m_171514_(42, 24)
                        .m_171481_(-1.25F, 0.0F, -1.25F, 2.5F, 24.0F, 2.5F),
                PartPose.m_171419_(-2.0F, 1.0F, 0.0F));
        // The eyes' z of -3.1 lies 0.1 beyond the head box's starting z of -3.0, so they sit just
        // in front of the face instead of sharing its plane.
        root.m_171599_("left_eye", CubeListBuilder.m_171558_()
                        .m_171514_(0, 40)
                        .m_171481_(-1.3F, -1.0F, 0.0F, 2.6F, 1.5F, 0.25F),
                PartPose.m_171419_(-2.0F, -26.0F, -3.1F));
        root.m_171599_("right_eye", CubeListBuilder.m_171558_()
                        .m_171514_(8, 40)
                        .m_171481_(-1.3F, -1.0F, 0.0F, 2.6F, 1.5F, 0.25F),
                PartPose.m_171419_(2.0F, -26.0F, -3.1F));
        root.m_171599_("mouth", CubeListBuilder.m_171558_()
                        .m_171514_(16, 40)
                        .m_171481_(-2.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.2F),
                PartPose.m_171419_(0.0F, -19.5F, -3.1F));
        // Parts built with a CubeDeformation (chest plate 0.08, shoulders 0.18, knees 0.12) are
        // grown by that amount, so they form slightly larger shells near the body, arm tops and
        // legs.
        root.m_171599_("chest_plate", CubeListBuilder.m_171558_()
                        .m_171514_(0, 48)
                        .m_171488_(-2.7F, -3.5F, -0.5F, 5.4F, 7.0F, 0.6F, new CubeDeformation(0.08F)),
                PartPose.m_171419_(0.0F, -11.0F, -2.15F));
        root.m_171599_("left_shoulder", CubeListBuilder.m_171558_()
                        .m_171514_(20, 48)
                        .m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.18F)),
                PartPose.m_171419_(4.5F, -15.5F, 0.0F));
        root.m_171599_("right_shoulder", CubeListBuilder.m_171558_()
                        .m_171514_(36, 48)
                        .m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.18F)),
                PartPose.m_171419_(-4.5F, -15.5F, 0.0F));
        root.m_171599_("left_knee", CubeListBuilder.m_171558_()
                        .m_171514_(52, 48)
                        .m_171488_(-1.6F, -1.2F, -1.6F, 3.2F, 2.4F, 3.2F, new CubeDeformation(0.12F)),
                PartPose.m_171419_(2.0F, 14.0F, 0.0F));
        root.m_171599_("right_knee", CubeListBuilder.m_171558_()
                        .m_171514_(52, 54)
                        .m_171488_(-1.6F, -1.2F, -1.6F, 3.2F, 2.4F, 3.2F, new CubeDeformation(0.12F)),
                PartPose.m_171419_(-2.0F, 14.0F, 0.0F));
        // The cables differ in length (13 against 10) and starting y (-8 against -6), and m_6973_
        // sways them at different rates, so the two sides do not mirror each other.
        root.m_171599_("left_cable", CubeListBuilder.m_171558_()
                        .m_171514_(28, 40)
                        .m_171481_(-0.35F, 0.0F, -0.35F, 0.7F, 13.0F, 0.7F),
                PartPose.m_171419_(3.1F, -8.0F, -2.5F));
        root.m_171599_("right_cable", CubeListBuilder.m_171558_()
                        .m_171514_(32, 40)
                        .m_171481_(-0.35F, 0.0F, -0.35F, 0.7F, 10.0F, 0.7F),
                PartPose.m_171419_(-3.1F, -6.0F, -2.5F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Rotations are recomputed on each call because ModelPart fields persist and StalkerRenderer
     * uses this one model for every stalker; any value set in only one branch has to be reset
     * first, as the arm resets below do.
     */
    @Override
    public void m_6973_(StalkerEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // A switch statement, unlike the renderer's switch expression, compiles without covering
        // every Variant, so a variant with no case would keep the eye colour left by the previous
        // entity.
        switch (entity.getVariant()) {
            case DOOR:
                this.eyeRed = 1.0F;
                this.eyeGreen = 0.34F;
                this.eyeBlue = 0.03F;
                break;
            case OBSERVER:
                this.eyeRed = 0.12F;
                this.eyeGreen = 0.95F;
                this.eyeBlue = 0.72F;
                break;
            case NORMAL:
                this.eyeRed = 1.0F;
                this.eyeGreen = 0.08F;
                this.eyeBlue = 0.28F;
                break;
        }
        // Multiplying by π/180 turns degrees into radians, and the 0.65 damping means a 90° yaw
        // gives about 1.02 rather than 1.57; pitch is damped to 0.55 the same way.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.65F;
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F) * 0.55F;
        // The neck follows the head at 35%, so a head value of 1.0 gives the neck 0.35.
        this.neck.f_104204_ = this.head.f_104204_ * 0.35F;
        // Eyes and mouth are siblings of the head, not children, so they copy its rotations
        // directly and turn about their own positions, not the head's.
        this.mouth.f_104204_ = this.head.f_104204_;
        // The mouth adds an age-driven m_14031_ term scaled by 0.08 on top of the head pitch, so
        // it moves independently of where the entity looks.
        this.mouth.f_104203_ = this.head.f_104203_ + Mth.m_14031_(ageInTicks * 0.12F) * 0.08F;
        this.leftEye.f_104204_ = this.head.f_104204_;
        this.rightEye.f_104204_ = this.head.f_104204_;
        this.leftEye.f_104203_ = this.head.f_104203_;
        this.rightEye.f_104203_ = this.head.f_104203_;

        // walk scales with limbSwingAmount, so an amount of 0 gives 0 and all four limbs rest; the
        // legs swing against each other at 0.45, and each arm moves against its same-side leg at
        // 0.22.
        float walk = Mth.m_14089_(limbSwing * 0.55F) * limbSwingAmount;
        this.leftLeg.f_104203_ = walk * 0.45F;
        this.rightLeg.f_104203_ = -walk * 0.45F;
        this.leftArm.f_104203_ = -walk * 0.22F;
        this.rightArm.f_104203_ = walk * 0.22F;
        // This reads body's f_104205_ before it is reassigned below, so the plate takes the value
        // left by the previous call and stores it in its own f_104204_.
        this.chestPlate.f_104204_ = this.body.f_104205_;
        // Shoulders tilt by 20% of their arm's swing, so an arm value of -0.5 gives -0.1.
        this.leftShoulder.f_104205_ = this.leftArm.f_104203_ * 0.2F;
        this.rightShoulder.f_104205_ = this.rightArm.f_104203_ * 0.2F;
        // Knees copy their leg's value exactly but sit at y 14 while the leg starts at y 1, so
        // each knee turns about its own point.
        this.leftKnee.f_104203_ = this.leftLeg.f_104203_;
        this.rightKnee.f_104203_ = this.rightLeg.f_104203_;
        this.leftCable.f_104205_ = Mth.m_14031_(ageInTicks * 0.07F) * 0.12F;
        this.rightCable.f_104205_ = -Mth.m_14031_(ageInTicks * 0.05F) * 0.1F;
        // Slow age-driven sway for the body (scale 0.025) and head (0.035); the head value is
        // adjusted further for OBSERVER below.
        this.body.f_104205_ = Mth.m_14031_(ageInTicks * 0.045F) * 0.025F;
        this.head.f_104205_ = Mth.m_14031_(ageInTicks * 0.06F) * 0.035F;
        // Reset on every call so the DOOR tilt set below does not stay on the shared model when
        // the next entity is not DOOR.
        this.leftArm.f_104205_ = 0.0F;
        this.rightArm.f_104205_ = 0.0F;
        if (entity.getVariant() == StalkerEntity.Variant.DOOR) {
            this.leftArm.f_104205_ = -0.28F;
            this.rightArm.f_104205_ = 0.28F;
            // While the door is unbroken, the knock counter drives the right arm: the phase
            // repeats every 40 ticks, and the subtraction comes after walk, so the knock rides on
            // top of this call's swing.
            if (!entity.isDoorBroken()) {
                int knockPhase = entity.getDoorKnockTicks() % 40;
                float knock = knockMotion(knockPhase);
                this.rightArm.f_104203_ -= knock * 1.15F;
                // The right hand is set here, and the final check skips it in this state, so the
                // extra knock * 0.15 curl is kept.
                this.rightHand.f_104203_ = this.rightArm.f_104203_ - 0.15F - knock * 0.15F;
            }
        } else if (entity.getVariant() == StalkerEntity.Variant.OBSERVER) {
            // Adds a fixed 0.16 to this call's idle sway, giving OBSERVER a constant head tilt.
            this.head.f_104205_ += 0.16F;
        }
        // The left hand always trails its arm by +0.15; the right hand gets -0.15 except when the
        // knocking branch above has already set it.
        this.leftHand.f_104203_ = this.leftArm.f_104203_ + 0.15F;
        if (entity.getVariant() != StalkerEntity.Variant.DOOR || entity.isDoorBroken()) {
            this.rightHand.f_104203_ = this.rightArm.f_104203_ - 0.15F;
        }
    }

    /**
     * Produces one pulse over phases 1 to 9 and 0 everywhere else: localPhase runs from 0 to 1 in
     * eighths, so phase 1 gives m_14031_(0), phase 5 gives m_14031_(π/2) and phase 9 gives
     * m_14031_(π), which makes 9 active ticks in each 40-tick cycle.
     */
    private static float knockMotion(int phase) {
        if (phase < 1 || phase > 9) return 0.0F;
        float localPhase = (phase - 1) / 8.0F;
        return Mth.m_14031_(localPhase * (float) Math.PI);
    }

    /**
     * Every part is drawn on its own because none is nested; all use the caller's tint except the
     * eyes, which take the colour chosen in m_6973_, and the mouth, which uses a fixed dark red,
     * while alpha passes through to all of them.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.neck.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftHand.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightHand.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.chestPlate.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftShoulder.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightShoulder.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftKnee.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightKnee.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftCable.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightCable.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftEye.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay,
                this.eyeRed, this.eyeGreen, this.eyeBlue, alpha);
        this.rightEye.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay,
                this.eyeRed, this.eyeGreen, this.eyeBlue, alpha);
        this.mouth.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, 0.45F, 0.01F, 0.01F, alpha);
    }
}

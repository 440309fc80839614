// Stand-in for Mojang's VertexConsumer: told which model part was drawn in which colour.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {
    void drawPart(ModelPart part, float red, float green, float blue, float alpha);
}

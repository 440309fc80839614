// Stand-in for Minecraft's PartDefinition: a part of a mesh and its children, baked into ModelParts.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<float[]> cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> cubes) {
        this.cubes = cubes;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // The pose is dropped in this stub, unlike Minecraft, which keeps it as the baked part's
        // initial pose.
        PartDefinition child = new PartDefinition(cubes.cubes);
        this.children.put(name, child);
        return child;
    }

    public ModelPart bake(String name) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        this.children.forEach((childName, child) -> baked.put(childName, child.bake(childName)));
        return new ModelPart(name, this.cubes, baked);
    }
}

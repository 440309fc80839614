// Stand-in for Minecraft's EntityRendererProvider: makes a renderer from the context, which bakes model layers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Mob;

@FunctionalInterface
public interface EntityRendererProvider<T extends Mob> {
    MobRenderer<T, ?> create(Context context);

    class Context {
        // The layer definitions registered so far, the vanilla player layer first
        public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS =
                new HashMap<>(Map.of(ModelLayers.f_171162_, PlayerModel::createLayer));

        public ModelPart m_174023_(ModelLayerLocation layer) {
            Supplier<LayerDefinition> definition = LAYERS.get(layer);
            if (definition == null) {
                throw new IllegalArgumentException("No model for layer " + layer);
            }
            // The supplier runs on every bake here; Minecraft runs it once when layers load.
            return definition.get().bakeRoot();
        }
    }
}

// Stand-in for Forge's ForgeRegistries: the registries the mod fills, keeping values by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    public static final class Registry<T> {
        private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

        public void register(ResourceLocation id, T value) {
            this.values.put(id, value);
        }

        public T getValue(ResourceLocation id) {
            // An unknown id gives null, unlike Forge, where blocks and items fall back to air.
            return this.values.get(id);
        }

        public ResourceLocation getKey(T value) {
            for (Map.Entry<ResourceLocation, T> entry : this.values.entrySet()) {
                if (entry.getValue() == value) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }
}

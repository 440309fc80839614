// Stand-in for Minecraft's ResourceKey: interned keys of a registry, compared with ==.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.Map;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new HashMap<>();

    public final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(registry + "/" + location, name -> new ResourceKey<>(location));
    }

    @Override
    public String toString() {
        // Prints only the location; Minecraft's form also names the registry.
        return this.location.toString();
    }
}

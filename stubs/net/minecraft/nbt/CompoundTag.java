// Stand-in for Minecraft's CompoundTag: named ints and booleans, 0 or false when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    public int m_128451_(String key) {
        // A boolean reads as 0 here; in Minecraft, true reads as 1.
        return this.values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128379_(String key, boolean value) {
        this.values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return this.values.get(key) instanceof Boolean value && value;
    }
}

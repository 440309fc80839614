// Stand-in for Minecraft's Inventory: 36 slots, the first one in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;

    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < this.items.length; slot++) {
            if (this.items[slot] == null) {
                this.items[slot] = stack;
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Minecraft's ItemStack: one item with its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return this.item;
    }

    public CompoundTag m_41784_() {
        if (this.tag == null) {
            this.tag = new CompoundTag();
        }
        return this.tag;
    }

    @Override
    public String toString() {
        // Gives only the item's text, unlike Minecraft, which puts the count first.
        return this.item.toString();
    }
}

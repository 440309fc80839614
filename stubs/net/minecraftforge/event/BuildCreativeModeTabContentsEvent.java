// Stand-in for Forge's BuildCreativeModeTabContentsEvent: collects the items of one creative tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
    /**
     * Holds the Item itself, where Forge holds item stacks.
     */
    public final List<Item> items = new ArrayList<>();
    private final ResourceKey<Object> tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey<Object> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<Object> getTabKey() {
        return this.tabKey;
    }

    public void accept(Supplier<? extends Item> item) {
        this.items.add(item.get());
    }
}

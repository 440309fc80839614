/*
 * Declares the mod's items in one deferred register under the lorvaren namespace: a single-stack
 * epic block item for the monster portal, three spawn eggs tied to entity registry objects, and
 * the calming pistol. Each supplier runs only when the register is processed. The referenced
 * blocks, entities and items are therefore reached through get after that point, as createLoaded
 * does with CALMING_PISTOL.
 */
package com.lorvaren.item;

import com.lorvaren.block.PresenciaBlocks;
import com.lorvaren.entity.PresenciaEntities;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PresenciaItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lorvaren");

    public static final RegistryObject<Item> MONSTER_PORTAL = ITEMS.register("monster_portal",
            () -> new BlockItem(PresenciaBlocks.MONSTER_PORTAL.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * Spawn eggs take the entity registry object itself plus two RGB colours: the first for the
     * base, the second for the spots.
     */
    public static final RegistryObject<Item> RAGGED_SPAWN_EGG = ITEMS.register("ragged_spawn_egg",
            () -> new ForgeSpawnEggItem(PresenciaEntities.RAGGED, 0x17151B, 0xB9B4A9, new Item.Properties()));

    public static final RegistryObject<Item> DOOR_RAGGED_SPAWN_EGG = ITEMS.register("door_ragged_spawn_egg",
            () -> new ForgeSpawnEggItem(PresenciaEntities.DOOR_RAGGED, 0x120D0D, 0x6E1D1D, new Item.Properties()));

    public static final RegistryObject<Item> RUST_WATCHER_SPAWN_EGG = ITEMS.register("rust_watcher_spawn_egg",
            () -> new ForgeSpawnEggItem(PresenciaEntities.RUST_WATCHER, 0x090C12, 0x425A73, new Item.Properties()));

    /**
     * The pistol only sets uncommon rarity here; its stack size limit is applied inside
     * CalmingPistolItem's constructor.
     */
    public static final RegistryObject<Item> CALMING_PISTOL = ITEMS.register("calming_pistol",
            () -> new CalmingPistolItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Private constructor, since the class only holds static registry fields.
     */
    private PresenciaItems() {
    }
}

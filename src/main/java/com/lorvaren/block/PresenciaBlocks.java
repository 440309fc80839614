/*
 * Collects block registrations under the "lorvaren" namespace; its one entry, "monster_portal", is
 * created through MonsterPortalBlock's constructor when the deferred register supplies it.
 */
package com.lorvaren.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PresenciaBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lorvaren");

    public static final RegistryObject<Block> MONSTER_PORTAL =
            BLOCKS.register("monster_portal", MonsterPortalBlock::new);

    private PresenciaBlocks() {
    }
}

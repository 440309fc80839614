/*
 * Declares three monster entity types in the lorvaren namespace, all built by StalkerEntity and
 * differing only in the Variant their factory passes in. Each builder sits in a supplier handed to
 * ENTITY_TYPES, so it runs only during Forge registration. ENTITY_TYPES must be attached to the
 * mod event bus before that happens, and reading a RegistryObject's value before registration
 * fails.
 */
package com.lorvaren.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PresenciaEntities {
    /**
     * This is the single register behind every RegistryObject below. Each name given to it becomes
     * lorvaren:<name>.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lorvaren");

    /**
     * The factory receives the type and level and fixes each new instance to NORMAL. The settings
     * 0.8F, 3.4F and 8 repeat identically in all three types, so changing one type's settings
     * means editing each.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> RAGGED =
            ENTITY_TYPES.register("ragged", () -> EntityType.Builder.m_20704_(
                            (EntityType<StalkerEntity> type, Level level) -> new StalkerEntity(type, level, StalkerEntity.Variant.NORMAL),
                            MobCategory.MONSTER)
                    .m_20699_(0.8F, 3.4F)
                    .m_20702_(8)
                    .m_20712_("lorvaren:ragged"));

    /**
     * The builder matches RAGGED except for the registry name and the DOOR variant.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> DOOR_RAGGED =
            ENTITY_TYPES.register("door_ragged", () -> EntityType.Builder.m_20704_(
                            (EntityType<StalkerEntity> type, Level level) -> new StalkerEntity(type, level, StalkerEntity.Variant.DOOR),
                            MobCategory.MONSTER)
                    .m_20699_(0.8F, 3.4F)
                    .m_20702_(8)
                    .m_20712_("lorvaren:door_ragged"));

    /**
     * The registry name does not echo the variant, and the factory picks OBSERVER.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> RUST_WATCHER =
            ENTITY_TYPES.register("rust_watcher", () -> EntityType.Builder.m_20704_(
                            (EntityType<StalkerEntity> type, Level level) -> new StalkerEntity(type, level, StalkerEntity.Variant.OBSERVER),
                            MobCategory.MONSTER)
                    .m_20699_(0.8F, 3.4F)
                    .m_20702_(8)
                    .m_20712_("lorvaren:rust_watcher"));

    /**
     * No instances are created, because the class only holds static registry fields.
     */
    private PresenciaEntities() {}
}

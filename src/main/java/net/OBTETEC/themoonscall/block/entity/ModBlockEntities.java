/*
 * Declares the deferred registry of block entity types under the "themoonscall" namespace, one
 * type per custom block: purification bowl, pedestal and nocturne anchor. Each type is built by a
 * supplier that pairs the entity constructor with its block through ModBlocks, so these suppliers
 * run only once register has attached the registry to the mod event bus. Their ModBlocks entries
 * must be registered by then for the get calls to succeed.
 */
package net.OBTETEC.themoonscall.block.entity;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.block.entity.custom.NocturneAnchorBlockEntity;
import net.OBTETEC.themoonscall.block.entity.custom.PedestalBlockEntity;
import net.OBTETEC.themoonscall.block.entity.custom.PurificationBowlBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "themoonscall");

    /**
     * PurificationBowlBlock's ticker compares against this type, so the two must refer to the same
     * registry object.
     */
    public static final RegistryObject<BlockEntityType<PurificationBowlBlockEntity>> PURIFICATION_BOWL_BE =
            BLOCK_ENTITIES.register("purification_bowl_be", () ->
                    BlockEntityType.Builder.m_155273_(PurificationBowlBlockEntity::new, ModBlocks.PURIFICATION_BOWL.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<PedestalBlockEntity>> PEDESTAL_BE =
            BLOCK_ENTITIES.register("pedestal", () ->
                    BlockEntityType.Builder.m_155273_(PedestalBlockEntity::new, ModBlocks.PEDESTAL.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<NocturneAnchorBlockEntity>> NOCTURNE_ANCHOR_BE =
            BLOCK_ENTITIES.register("nocturne_anchor", () ->
                    BlockEntityType.Builder.m_155273_(NocturneAnchorBlockEntity::new, ModBlocks.NOCTURNE_ANCHOR.get()).m_58966_(null));

    public static void register(IEventBus eventBus){
        // Must be called once with the mod event bus; until then no type exists and every get on
        // these fields fails.
        BLOCK_ENTITIES.register(eventBus);
    }
}

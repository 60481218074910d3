// Part of the stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.fluids.FluidType;

/**
 * Only a subset of Forge's registries is here; fluid types and biome modifiers exist only as keys,
 * with no store field.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = store("block");
    public static final ForgeRegistry<Fluid> FLUIDS = store("fluid");
    public static final ForgeRegistry<Item> ITEMS = store("item");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = store("sound_event");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = store("block_entity_type");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = store("entity_type");
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = store("particle_type");
    public static final ForgeRegistry<RecipeType<?>> RECIPE_TYPES = store("recipe_type");
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = store("recipe_serializer");

    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier"));
    }

    private static <V> ForgeRegistry<V> store(String name) {
        return ForgeRegistry.of(ResourceKey.<V>m_135788_(new ResourceLocation("minecraft", name)));
    }
}

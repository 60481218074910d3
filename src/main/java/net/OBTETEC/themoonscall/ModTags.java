/*
 * Builds biome tag keys in the themoonscall namespace for the small and large lunar deposit
 * entries; both keys are created once, when the interface is first loaded.
 */
package net.OBTETEC.themoonscall;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class ModTags {
    public interface ModBiomeTags {
        private static TagKey<Biome> create(String id){
            return TagKey.m_203882_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("themoonscall", id));
        }

        TagKey<Biome> HAS_LUNAR_DEPOSIT_SMALL = create("has_structure/lunar_deposit_small");
        TagKey<Biome> HAS_LUNAR_DEPOSIT_LARGE = create("has_structure/lunar_deposit_large");
    }


}

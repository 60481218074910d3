/*
 * Builds biome tag data for the themoonscall namespace. m_6577_ receives the registry lookups,
 * walks every biome the biome lookup lists, and passes each biome whose path passes a name filter
 * to the two lunar-deposit tags from ModTags.
 */
package net.OBTETEC.themoonscall.datagen;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.OBTETEC.themoonscall.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBiomeTagsProvider extends TagsProvider<Biome> {
    protected ModBiomeTagsProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, Registries.f_256952_, pLookupProvider, "themoonscall", existingFileHelper);
    }

    /**
     * If the provider has no biome registry, the Optional is empty and ifPresent skips the whole
     * body, so neither lunar-deposit tag gets any biome.
     */
    protected void m_6577_(HolderLookup.Provider lookupProvider) {
        // Get a registry lookup for Biomes
        Optional<HolderLookup.RegistryLookup<Biome>> biomeLookupOptional = lookupProvider.m_254861_(Registries.f_256952_);
        biomeLookupOptional.ifPresent(biomeLookup -> {
            // Iterate over all biomes in the registry
            biomeLookup.m_214062_().forEach(biomeReference -> {
                ResourceKey<Biome> biomeKey = biomeReference.m_205785_();
                ResourceLocation biomeResourceLocation = biomeKey.m_135782_();
                // Only the path is tested, not the namespace, so a biome from any namespace is
                // judged by its path alone: minecraft:plains passes, while minecraft:nether_wastes
                // and minecraft:the_end are both skipped.
                String biomeName = biomeResourceLocation.m_135815_();

                // Tag the biome if it does not contain "nether" or "end" in its name
                if (!biomeName.contains("nether") && !biomeName.contains("end") && !biomeName.contains("the_end")) {
                    // Both tags take the same biomes, so the small and large deposits share this
                    // one filter, and changing it moves both.
                    m_206424_(ModTags.ModBiomeTags.HAS_LUNAR_DEPOSIT_SMALL).m_255204_(biomeKey);
                    m_206424_(ModTags.ModBiomeTags.HAS_LUNAR_DEPOSIT_LARGE).m_255204_(biomeKey);
                }
            });
        });
    }
}

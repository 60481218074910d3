/*
 * Defines the ore veins for moon remnant and silver. Each configured feature lists two replacement
 * targets, one per block tag, and each target maps to a different ore block's default state, plus
 * a vein size. ModPlacedFeatures looks these features up by key to set how often and at what
 * height the veins appear.
 */
package net.OBTETEC.themoonscall.worldgen;

import java.util.List;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {

    /**
     * ModPlacedFeatures resolves this key through the configured-feature registry. Changing the
     * path changes the registry name that both classes refer to.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOON_REMNANT_ORE_KEY =
            ResourceKey.m_135785_(Registries.f_256911_,
                    ResourceLocation.fromNamespaceAndPath("themoonscall", "moon_remnant_ore"));

    public static final ResourceKey<ConfiguredFeature<?, ?>> SILVER_ORE_KEY =
            ResourceKey.m_135785_(Registries.f_256911_,
                    ResourceLocation.fromNamespaceAndPath("themoonscall", "silver_ore"));


    /**
     * Registers both features under the keys above, with one call each.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // The target list pairs each tag with its own ore block. A block in the first tag becomes
        // the normal moon remnant ore, a block in the second becomes the deepslate variant, and
        // blocks in neither tag are left as they are.
        context.m_255272_(MOON_REMNANT_ORE_KEY,
                new ConfiguredFeature<>(Feature.f_65731_,
                        new OreConfiguration(
                                List.of(
                                        OreConfiguration.m_161021_(
                                                new TagMatchTest(BlockTags.f_144266_),
                                                ModBlocks.MOON_REMNANT_ORE.get().m_49966_()
                                        ),
                                        OreConfiguration.m_161021_(
                                                new TagMatchTest(BlockTags.f_144267_),
                                                ModBlocks.DEEPSLATE_MOON_REMNANT_ORE.get().m_49966_()
                                        )
                                ),
                                4 // vein size
                        )
                )
        );
        // Uses the same two tags as moon remnant, with a vein size of 5 instead of 4.
        context.m_255272_(SILVER_ORE_KEY,
                new ConfiguredFeature<>(Feature.f_65731_,
                        new OreConfiguration(
                                List.of(
                                        OreConfiguration.m_161021_(
                                                new TagMatchTest(BlockTags.f_144266_),
                                                ModBlocks.SILVER_ORE.get().m_49966_()
                                        ),
                                        OreConfiguration.m_161021_(
                                                new TagMatchTest(BlockTags.f_144267_),
                                                ModBlocks.DEEPSLATE_SILVER_ORE.get().m_49966_()
                                        )
                                ),
                                5 // vein size
                        )
                )
        );
    }
}
